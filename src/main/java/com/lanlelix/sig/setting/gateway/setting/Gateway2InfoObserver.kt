/*
 * Turns the MQTT connection details the server returns into mesh messages for the gateway node,
 * then starts sending them. success appends seven messages to activity.initMQTTSettingMessages.
 * Each is addressed to activity.sigNode's unicast and tagged with the same connect-ok and
 * config-fail texts. It then hands off to sendGateway2MQTTSettingMessage.
 */
package com.lanlelix.sig.setting.gateway.setting

import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.Gateway2InfoResponse
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.HttpObserver

/**
 * sigNode must be set before the response arrives, because the !! on each message throws if it is
 * null. The list is appended to and not cleared here, so anything it already held stays ahead of
 * these seven.
 */
class Gateway2InfoObserver(private val activity: GatewayMoreSettingActivity):HttpObserver<Gateway2InfoResponse>() {
    override fun success(result: Gateway2InfoResponse) {
        val data = result.data
        // Host and port travel together in the first message, and user and password pair up in the
        // second.
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2SetMQTTHostUrlMeshMessage(activity.sigNode!!.unicast, data.host, data.port)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2SetMQTTUserAndPWDMeshMessage(activity.sigNode!!.unicast, data.user, data.password)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        // Client id comes next, then the publish, subscription and system publish topics, one
        // message each.
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2SetMQTTClientIdMeshMessage(activity.sigNode!!.unicast, data.clientId)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2SetMQTTPublishAddressMeshMessage(activity.sigNode!!.unicast, data.topicPublish)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2SetMQTTSubscriptionAddressMeshMessage(activity.sigNode!!.unicast, data.topicSubscribe)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2MQTTSystemPublistAddressMeshMessage(activity.sigNode!!.unicast, data.topicPublishSystem)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        // The init message is added last, so in list order it follows all six setting messages.
        activity.initMQTTSettingMessages.add(
            SendMessageUtil.getGateway2InitMqttMeshMessage(activity.sigNode!!.unicast)
                .setMessageSuccessStr(MyApplication.getInstance().getString(R.string.HY_GatewayConnectNetOk))
                .setMessageFailStr(MyApplication.getInstance().getString(R.string.HY_ShellyConfigFail))
        )
        // Called only after every message is in the list.
        activity.sendGateway2MQTTSettingMessage()
    }
}
