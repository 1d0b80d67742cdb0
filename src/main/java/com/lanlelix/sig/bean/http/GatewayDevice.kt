/*
 * Mutable response carrying MQTT host, string port, client id, publish and subscribe topics, and
 * status.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GatewayDevice(
    val msg: String,
    var mqttHost: String,
    var mqttPort: String,
    var clientId: String,
    var topicPublish: String,
    var topicSubscribe: String,
    var status: Int
) : BaseResponse()
