/*
 * When the mcumgr transport disconnects, it updates the tip dialog text, sets enterOtaType to 0
 * and starts checkOTADeviceResetState, all on the UI thread. Connect events are ignored.
 */
package com.lanlelix.sig.dfu

import com.lanlelix.sig.R
import io.runtime.mcumgr.McuMgrTransport

class UploadDeviceResetObserver(private val activity:NeedDfuDeviceActivity) : McuMgrTransport.ConnectionObserver {
    override fun onDisconnected() {
        activity.runOnUiThread {
            activity.tipDialog?.setMsg(activity.getString(R.string.HY_OTAReseting))
            activity.enterOtaType = 0
            activity.checkOTADeviceResetState()
        }
    }

    override fun onConnected() {

    }
}
