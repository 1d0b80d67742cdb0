package com.lanlelix.sig.setting.centre

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

/**
 * After the server has unbound the screen: if it carried the live MQTT session, that session is
 * closed first and the list is reloaded 500 ms after the disconnect callback.
 */
class GatewayUnbindObserver(
    private val gatewayDeviceB: GatewayDeviceB,
    private val activity: CentreScreenListActivity
) : HttpObserver<BaseResponse>() {

    override fun success(result: BaseResponse) {
        if (gatewayDeviceB.isCurrentConnectedGateway()) {
            MqttAndroidManager.disconnect {
                Handler(Looper.getMainLooper()).postDelayed({
                    ToastUtils.showShort(activity.getString(R.string.HY_Success))
                    activity.refreshUi()
                    RxBus.send(UpdateProjectListEvent(false, 0, true))
                }, 500)
            }
        } else {
            ToastUtils.showShort(activity.getString(R.string.HY_Success))
            activity.refreshUi()
        }
    }
}
