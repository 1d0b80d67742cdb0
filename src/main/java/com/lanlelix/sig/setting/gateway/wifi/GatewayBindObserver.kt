/*
 * Handles the server's reply to the gateway bind request started by SelectWifiActivity once the
 * gateway reports its guid over Bluetooth.
 */
package com.lanlelix.sig.setting.gateway.wifi

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

class GatewayBindObserver(
    private val activity: SelectWifiActivity,
    private val guid: String
) :
    HttpObserver<ResponseCodeMsg>() {
    override fun success(result: ResponseCodeMsg) {
        LogUtil.i("绑定网络成功")
        ToastUtils.showShort(activity.getString(R.string.HY_Success))
        RxBus.send(CompleteAddDeviceEvent())
        RxBus.send(
            SuccessConfigGatewayEvent(guid.toInt())
        )
        // Stops the 50-second setup countdown so its last tick cannot show the Wi‑Fi error dialog
        // after a successful bind.
        activity.settingWifiDisposable?.dispose()
        activity.finish()
    }
}
