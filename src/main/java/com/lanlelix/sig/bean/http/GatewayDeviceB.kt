/*
 * Holds one gateway's settings and live state as a Serializable record, and tells whether it is
 * the gateway that MqttAndroidManager is currently talking to. The check needs two things: the
 * manager must report an active subscription, and this gateway's publish topic must match the
 * manager's.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.util.mqtt.MqttAndroidManager

import java.io.Serializable

/**
 * Most fields are var, so settings such as name, status, topics and screen options can be changed
 * in place after construction.
 */
class GatewayDeviceB(
    val companyId: Int,
    val date: String,
    val gatewayType: Int,
    val id: Int,
    val mac: String,
    var meshStatus: Int,
    var name: String,
    val nid: Int,
    val uid: Int,
    var status: Int,
    var topicPublish: String, var topicSubscribe: String, val timeZone: Int, val zoneId: String,
    var version: Int, var onlineNumber: Int, var privateKey: String, var sensorAddress: String,
    var screenTime: Int, val language: Int, val country: String, var energyType: Int, val gatewayFunction: Int,
    var zoneAddress: String, var screenType: Int, var topButtonSpeed: Int, var bottomButtonSpeed: Int,
    var topControlObject: Int, var bottomControlObject: Int, var topIsCCT: Int,
    var bottomIsCCT: Int, var lockScreenEnabled: Int, var lockScreenPsd: String, var offlineNotify: Int,
    var hardwareVersion: Int, var host: String,
    var ipType: Int, var ip: String, var mask: String, var route: String,
    var shortUrl: String
) :
    Serializable {

    //判断当前网关是否已经连接
    fun isCurrentConnectedGateway(): Boolean {
        // With no active subscription, the gateway counts as not connected, whatever its topics
        // hold.
        return if (!MqttAndroidManager.isSubscribed()) {
            false
        } else {
            // Only the publish topic decides a match, so two gateways sharing one topicPublish
            // would both report as connected.
            topicPublish == MqttAndroidManager.topicPublish
        }
    }
}
