package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.http.BaseResponse
import com.galrabex.novel.rx.HttpObserver

/**
 * The switch already shows isChecked; the gateway's offlineNotify (1 on, 0 off) is updated only
 * once the server has accepted the change.
 */
class OfflineNotifyObserver(
    private val activity: GatewayMoreSettingActivity,
    private val isChecked: Boolean
) : HttpObserver<BaseResponse>() {

    override fun success(result: BaseResponse) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        activity.gatewayDeviceB!!.offlineNotify = if (isChecked) 1 else 0
    }
}
