/*
 * Groups the MQTT connection settings (host, port, credentials, client id, publish and subscribe
 * topics) and an API URL.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

/**
 * Serializable, so Java serialization can write the whole value.
 */
data class ShellyMqtt(
    val clientId: String,
    val host: String,
    val port: Int,
    val topicPublish: String,
    val topicPublishSystem: String,
    val topicSubscribe: String,
    val user: String,
    val password: String,
    val apiUrl: String,

    ):Serializable
