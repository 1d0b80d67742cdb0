/*
 * Bundles the MQTT host, the port as a String, the client id, both topics and a MAC.
 */
package com.lanlelix.sig.bean.event

data class ConnectMqttEvent(
    val mqttHost: String,
    val mqttPort: String,
    val clientId: String,
    val topicSubscribe: String,
    val topicPublish: String,
    val mac: String
) {
}
