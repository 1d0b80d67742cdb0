/*
 * Continues a boot upgrade once decryption reports its result, always on the activity's UI thread;
 * a failure shows a load-failure toast and closes the tip dialog.
 */
package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.LogUtil

class BootDecryptSaveCallback(private val activity: NeedDfuDeviceActivity) : AES256Cipher.SaveFileCallBack {
    override fun isSuccess(success: Boolean) {
        activity.runOnUiThread {
            if (success) {
                // Skips the upload when the activity is finishing or destroyed, so nothing is
                // started on a closing screen.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // An isNCS of 0 passes the saved boot file path to sdkOta; any other value
                    // starts the NCS boot upload instead.
                    if (activity.selectDevice!!.bluetoothDevice!!.scannerNode!!.isNCS == 0) {
                        activity.sdkOta(activity.saveBootFileNamePath)
                    } else {
                        activity.startNCSBootUpload()
                    }
                    LogUtil.i("AES256Cipher success")
                }
            } else {
                LogUtil.e("AES256Cipher 失败")
                ToastUtils.showLong(activity.getString(R.string.HY_LoadFail))
                activity.tipDialog?.dismiss()
            }
        }
    }
}
