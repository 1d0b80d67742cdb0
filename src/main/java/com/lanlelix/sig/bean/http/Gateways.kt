/*
 * Pairs a client ID and an MQTT host and port with a nullable list of gateway devices.
 */
package com.lanlelix.sig.bean.http

data class Gateways(
    val clientId: String,
    val gatewayDevices: List<GatewayDevices>?,
    val mqttHost: String,
    val mqttPort: String
)
