/*
 * Handles the gateway firmware-info HTTP reply by comparing the server's data.versionCode with
 * activity.versionCode. Only a strictly greater server value opens an OK/Cancel dialog, whose OK
 * button calls activity.callGateway2Ota(); every other outcome shows a long toast.
 */
package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.Gateway2OtaInfoResponse
import com.lanlelix.sig.dialog.OkCancelDialog
import com.galrabex.novel.rx.HttpObserver

class Gateway2OtaInfoObserver(private val activity: GatewayMoreSettingActivity) : HttpObserver<Gateway2OtaInfoResponse>() {
    override fun success(result: Gateway2OtaInfoResponse) {
        if (null != result.data) {
            // 有新版本
            if (result.data!!.versionCode > activity.versionCode) {
                OkCancelDialog(
                    activity,
                    activity.getString(R.string.HY_GatewayCheckUpdateInfo),
                    null, activity.getString(R.string.HY_Update),
                    activity.getString(R.string.HY_Cancel)
                )
                    .setOkOnClickListener {
                        activity.callGateway2Ota()
                    }.show()
            } else {
                // An equal or lower server versionCode (for example 5 against a local 5) ends
                // here, with the same toast as the null-data branch.
                ToastUtils.showLong(R.string.HY_GatewayHasNewVersion)
            }
        }else{
            ToastUtils.showLong(R.string.HY_GatewayHasNewVersion)
        }
    }
}
