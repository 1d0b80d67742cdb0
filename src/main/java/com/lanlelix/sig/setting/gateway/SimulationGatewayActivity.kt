/*
 * Lets the phone act as a simulated gateway. The start button asks the server to start a gateway
 * for the simulation MAC. It then connects and subscribes to MQTT with the returned credentials,
 * and after each reported connection it binds that gateway to the current network over HTTP. State
 * is shared through AppGlobalData: the start result and the success flag are read by the button,
 * the mesh-status observer and onDestroy. Incoming MQTT messages without an app info list are
 * handled here as server commands; all others go to GatewayReceiveFromMqtt.
 */
package com.lanlelix.sig.setting.gateway

import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.GatewayStartBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.databinding.ActivitySimulationGatewayBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.GatewayReceiveFromMqtt
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import java.util.Date
import java.util.TimeZone
import kotlin.ReplaceWith

class SimulationGatewayActivity : BaseActivity<ActivitySimulationGatewayBinding>() {
    /**
     * Created on the first disconnect report and reused after that, so repeated reconnect attempts
     * show one dialog instead of stacking new ones.
     */
    var mqttReconnectTipDialog: LoadingDialog? = null
    /**
     * Set only once connectMQTTServer has run. onDestroy calls disconnect only when this is true.
     */
    private var mqttStarted = false
    override fun onTitleText() = getString(R.string.HY_GatewaySimulationTitle)

    override fun createViewBinding(): ActivitySimulationGatewayBinding {
        return ActivitySimulationGatewayBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simulation_gateway
    }

    override fun initCreate() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clears the global success flag on every open, so the button starts in its "start" state
        // until a bind succeeds on this screen.
        AppGlobalData.isSimulationGatewaySuccess = false
        // Fills in the mesh label from the current BLE state. If no value has been posted yet, it
        // does nothing.
        BleGattManager.bleConnectedLiveData.value?.let { refreshMeshStatus(it) }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith(
            "OkCancelDialog(this, getString(R.string.HY_ExitConfim), okStr = getString(R.string.HY_Logout)).setOkOnClickListener { super.onBackPressed() }.show()",
            "com.lanlelix.sig.dialog.OkCancelDialog",
            "com.lanlelix.sig.R",
            "com.lanlelix.sig.R",
            "com.lanlelix.sig.base.BaseActivity"
        )
    )
    /**
     * Leaving needs confirmation. Only the OK button reaches super.onBackPressed, so cancelling
     * keeps the screen and its MQTT session.
     */
    override fun onBackPressed() {
        OkCancelDialog(this, getString(R.string.HY_ExitConfim), okStr = getString(R.string.HY_Logout))
            .setOkOnClickListener { super.onBackPressed() }.show()
    }

    override fun setListener() {
        viewBinding.tvSimulationGatewayStart.setOnClickListener {
            // Toggles the gateway. When it is running, disconnect and reset. Otherwise, an MQTT
            // session left over from another gateway is closed first, and okConnect runs only in
            // its disconnect callback so two sessions never overlap.
            if (AppGlobalData.isSimulationGatewaySuccess) {
                MqttAndroidManager.disconnect {
                    // The flag and the button are changed on the main thread, whatever thread the
                    // disconnect callback runs on.
                    runOnUiThread {
                        AppGlobalData.isSimulationGatewaySuccess = false
                        refreshStartBtn()
                    }
                }
            } else {
                if (MqttAndroidManager.isSubscribed()) {
                    LogUtil.i("正常有使用网关需要断开")
                    MqttAndroidManager.disconnect {
                        runOnUiThread { okConnect() }
                    }
                } else {
                    okConnect()
                }
            }
        }
        BleGattManager.bleConnectedLiveData.observe(this) {
            // Reads the LiveData value again rather than the lambda argument. Mesh status is
            // pushed only while a started gateway with a guid is bound.
            BleGattManager.bleConnectedLiveData.value?.let { refreshMeshStatus(it) }
            if (AppGlobalData.simulationGatewayStartBean?.guid != null && AppGlobalData.isSimulationGatewaySuccess) {
                AppGlobalData.updateMeshStatus(AppGlobalData.getSimulationMac(), AppGlobalData.simulationGatewayStartBean?.guid)
            }
        }
        MqttAndroidManager.mqttSubscribed.observe(this) {
            // The button is redrawn on every subscription change, because its look depends on both
            // the success flag and isSubscribed.
            runOnUiThread { refreshStartBtn() }
        }
    }

    /**
     * Sends a signed request with the MAC, the timezone hour and the zone id. DialogTransformer
     * shows a loading dialog during the call. Only success stores the result, which the bind, mesh
     * and stop calls read later, and starts MQTT.
     */
    private fun okConnect() {
        HttpCall.service.gatewayStart(HttpConfig.getBaseParamSign(mutableMapOf(
            Pair("mac", AppGlobalData.getSimulationMac()),
            Pair("timeZone", TimeStringUtil.getTimeZoneHour()),
            Pair("zoneId", TimeZone.getDefault().id)//时区的 zoneId
        )))
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<GatewayStartBean>() {
                override fun success(result: GatewayStartBean) {
                    AppGlobalData.simulationGatewayStartBean = result
                    RxBus.send(SuccessConfigGatewayEvent(result.guid))
                    connectMQTTServer(result)
                }
            })
    }

    private fun refreshMeshStatus(isConnected: Boolean) {
        if (isConnected) {
            // The ARGB literals are Long values, so toInt is needed: 0xFF00FF00 is opaque green
            // and 0xFFFF0000 is opaque red.
            viewBinding.tvSimulationGatewayMeshStatus.setTextColor(0xFF00FF00.toInt())
            viewBinding.tvSimulationGatewayMeshStatus.text = getString(R.string.HY_GatewayConnectMesh)
        } else {
            viewBinding.tvSimulationGatewayMeshStatus.setTextColor(0xFFFF0000.toInt())
            viewBinding.tvSimulationGatewayMeshStatus.text = getString(R.string.HY_GatewayDisconnectMesh)
        }
    }

    private fun connectMQTTServer(result: GatewayStartBean) {
        val serverUrl = "tcp://" + result.mqttHost + ":" + result.mqttPort
        mqttStarted = true
        // The "/#" suffix makes the subscription cover every subtopic under topicSubscribe.
        MqttAndroidManager.initConnectAndSub(
            serverUrl,
            result.clientId, result.topicSubscribe + "/#",
            result.topicPublish,
            TimeStringUtil.getTimeZoneHour(),
            result.user,
            result.password,
            2,
            { connected ->
                if (!connected) {//MQTT未连接到服务器,准备重连
                    // A false report shows the reconnect dialog. A true report dismisses it and
                    // sends a bind request, so every true report triggers a fresh bind.
                    if (mqttReconnectTipDialog == null) {
                        mqttReconnectTipDialog = LoadingDialog(this)
                    }
                    mqttReconnectTipDialog!!.show()
                } else {
                    mqttReconnectTipDialog?.dismiss()
                    // gnid and nid both carry the current network's nid. The !! calls throw if
                    // there is no current network or user. The time is sent in seconds, for
                    // example 12_345 ms gives 12.
                    HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("mac", AppGlobalData.getSimulationMac()),
                            Pair("guid", result.guid),//网关唯一ID
                            Pair("gnid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                            Pair("uid", AppGlobalData.getSigUser()!!.uid),
                            Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                            Pair("gatewayType", 2),
                            Pair("gatewayVersion", AppUtils.getAppVersionCode()),
                            Pair("gatewayName", AppGlobalData.getSimulationMac()),
                            Pair("time", Date().time / 1000),
                            Pair("timeZoneNum", TimeStringUtil.getTimeZoneHour()),//时区 GMT+8 8
                            Pair("timeZoneStr", TimeZone.getDefault().id),//时区的 zoneId
                        )))
                        .compose(NetTransformer.transformer())
                        .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                            override fun success(r: ResponseCodeMsg) {
                                LogUtil.i("绑定网络成功")
                                ToastUtils.showShort(getString(R.string.HY_Success))
                                RxBus.send(SuccessConfigGatewayEvent(result.guid))
                                // The success flag is set only here. The button therefore shows
                                // "connected" only after a successful bind while MQTT is still
                                // subscribed.
                                AppGlobalData.isSimulationGatewaySuccess = true
                                refreshStartBtn()
                                AppGlobalData.updateMeshStatus(
                                    AppGlobalData.getSimulationMac(),
                                    AppGlobalData.simulationGatewayStartBean?.guid
                                )
                            }
                        })
                }
            },
            { topicName, receiveMqttMessage ->
                LogUtil.i("Gateway接收 MqttMessage:$receiveMqttMessage")
                // Payloads that are not valid JSON for BaseGatewayCmd turn into null, and the
                // message is dropped without error.
                val baseGatewayCmd = runCatching {
                    GsonUtils.fromJson(receiveMqttMessage, BaseGatewayCmd::class.java)
                }.getOrNull() ?: return@initConnectAndSub
                if (baseGatewayCmd.appInfoList == null || baseGatewayCmd.appInfoList!!.size == 0) {
                    LogUtil.i("这是后台系统发来的消息 cmdType:${baseGatewayCmd.cmdType}")
                    // Command type 1 needs no action here. Type 2 asks for the project list to be
                    // reloaded. Any other type is ignored.
                    when (baseGatewayCmd.cmdType) {
                        1 -> {//仅用户在APP中绑定
                        }

                        2 -> {//需要刷新一下用户的设备列表
                            RxBus.send(UpdateProjectListEvent(true, 0, false))
                        }
                    }
                } else {
                    // Messages that carry app info are passed on unchanged along with their topic.
                    GatewayReceiveFromMqtt.gatewayReceive(topicName, receiveMqttMessage)
                }
            })
    }

    fun refreshStartBtn() {
        // Both conditions are required. A bound gateway whose MQTT subscription has dropped shows
        // the red "start" button again.
        if (AppGlobalData.isSimulationGatewaySuccess && MqttAndroidManager.isSubscribed()) {
            viewBinding.tvSimulationGatewayStart.setBackgroundResource(R.drawable.btn_ripple_theme_circular)
            viewBinding.tvSimulationGatewayStart.text = getString(R.string.HY_Connected)
        } else {
            viewBinding.tvSimulationGatewayStart.setBackgroundResource(R.drawable.btn_ripple_red_circular)
            viewBinding.tvSimulationGatewayStart.text = getString(R.string.HY_GatewaySimulationStart)
        }
    }

    override fun onDestroy() {
        //模拟网关 要全部退出的时候，关闭连接
        if (!AppGlobalData.isSimulationGatewaySuccess || AppGlobalData.simulationGatewayStartBean == null) {
            if (mqttStarted) MqttAndroidManager.disconnect { }
            stopGateway()
        } else {
            if (mqttStarted) {
                MqttAndroidManager.disconnect { }
                // The flag is cleared before stopping, so other readers of AppGlobalData no longer
                // see a running gateway.
                AppGlobalData.isSimulationGatewaySuccess = false
                stopGateway()
            }
        }
        super.onDestroy()
    }

    private fun stopGateway() {
        // Does nothing when no gateway was started. The guid is sent under the "uid" key, and !!
        // throws if there is no current network.
        AppGlobalData.simulationGatewayStartBean?.let {
            val guid = it.guid
            HttpCall.service.gatewayStop(HttpConfig.getBaseParamSign(mutableMapOf(
                Pair("uid", AppGlobalData.simulationGatewayStartBean!!.guid),//网关的guid
                Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                Pair("mac", AppGlobalData.getSimulationMac()),
                Pair("gatewayMac", AppGlobalData.getSimulationMac())
            )))
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    // The response is not used. Whatever happens with errors is left to
                    // HttpObserver, and the gateway state is not changed here.
                    override fun success(r: BaseResponse) {
                    }
                })
        }
    }
}
