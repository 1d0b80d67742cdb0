/*
 * Handles the reply to the image confirm request. It logs the confirm result, then logs every
 * image slot from the state response given at construction rather than from the confirm reply, and
 * then asks the activity to reset the device. A failure shows error dialog code 005 with the
 * exception message instead.
 */
package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import io.runtime.mcumgr.McuMgrCallback
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse

class UploadConfirmCallback(private val activity: NeedDfuDeviceActivity, private val response:McuMgrImageStateResponse): McuMgrCallback<McuMgrImageStateResponse> {
    override fun onResponse(confirmResp: McuMgrImageStateResponse) {
        LogUtils.d(activity.NCSTAG,"uploadConfirm",confirmResp.isSuccess)
        for (data in response.images) {
            LogUtils.d(activity.NCSTAG,"McuMgrImageStateResponse 2","version:" + data.version, "slot:" + data.slot, "bootable:" + data.bootable, "active:" + data.active, "confirmed:" + data.confirmed, "pending:" + data.pending, "permanent:" + data.permanent, "compressed:" + data.compressed, "hash:" + ConvertUtils.bytes2HexString(data.hash))
        }

        // The reset follows any response, whatever confirmResp.isSuccess says; that flag is only
        // logged.
        activity.uploadDeviceReset()
    }


    override fun onError(error: McuMgrException) {
        error.printStackTrace()
        activity.showNCSOtaErrorDialog("005","Bootloader Confirm Error:"+error.message)
    }
}
