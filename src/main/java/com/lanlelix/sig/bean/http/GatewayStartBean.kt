/*
 * Holds one gateway start-up response as an immutable data class extending BaseResponse, combining
 * MQTT host, port, topics and credentials with screen, button, lock-screen and function settings.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

/**
 * Only sensor may be null, and funcSettings is a mutable list whose contents can change even
 * though the property cannot be reassigned.
 */
data class GatewayStartBean(
    val clientId: String,
    val gnid: Int,
    val guid: Int,
    val mqttHost: String,
    val mqttPort: String,
    val msg: String,
    val sign: String,
    val status: Int,
    val timestamp: Long,
    val topicPublish: String,
    val topicSubscribe: String,
    val user: String,
    val password: String,
    val sensor: GatewayBindSensor?,
    val screenTime: Int,
    val language: Int,
    val gatewayFunction: Int,
    val funcSettings: MutableList<FuncSettings>,

    val screenType: Int,
    val topButtonSpeed: Int,
    val bottomButtonSpeed: Int,
    val topControlObject: Int,
    val bottomControlObject: Int,
    val topIsCCT: Int,
    val bottomIsCCT: Int,

    val lockScreenEnabled: Int,
    val lockScreenPsd: String
) : BaseResponse()
