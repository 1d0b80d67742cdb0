/*
 * On server success, toasts and refreshes the centre saver time row from the gateway's screenTime.
 */
package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.TimeStringUtil
import com.galrabex.novel.rx.HttpObserver

class ScreenTimeObserver(private val activity: GatewayMoreSettingActivity):HttpObserver<BaseResponse>() {
    override fun success(result: BaseResponse) {
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        // gatewayDeviceB must be non-null and already hold the new value when this runs.
        activity.viewBinding.itllGatewayMoreSettingCentreSaverTime.contentText =
            TimeStringUtil.second2HHmmssStr(activity.gatewayDeviceB!!.screenTime)
    }
}
