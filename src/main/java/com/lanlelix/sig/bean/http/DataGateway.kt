/*
 * Bundles a client id, a mutable list of gateway devices and MQTT connection details; mqttPort is
 * a String, not a number.
 */
package com.lanlelix.sig.bean.http

data class DataGateway(
        val clientId: String,
        val gatewayDevices: MutableList<GatewayDeviceB>,
        val mqttHost: String,
        val mqttPort: String,
    val user:String,
    val password:String,
)
