/*
 * Handles the OTA tip choice. Position 0 stores false under SP_OTA_HAS_TIP in shared preferences,
 * position 1 opens NeedDfuDeviceActivity, and any other position does nothing.
 */
package com.lanlelix.sig.device.scan

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lxj.xpopup.interfaces.OnSelectListener

class OtaTipSelectListener(private val activity: ScanActivity) : OnSelectListener {

    override fun onSelect(position: Int, text: String?) {
        if (position == 0) {
            SPUtils.getInstance().put(AppGlobalData.SP_OTA_HAS_TIP, false)
        } else if (position == 1) {
            val intent = Intent(activity, NeedDfuDeviceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
