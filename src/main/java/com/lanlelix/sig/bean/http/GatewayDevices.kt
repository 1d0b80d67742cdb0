/*
 * Immutable record of a gateway's client id, status, and publish and subscribe topics.
 */
package com.lanlelix.sig.bean.http

data class GatewayDevices(
    val clientId: String,
    val id: Int,
    val nid: Int,
    val status: Int,
    val topicPublish: String,
    val topicSubscribe: String
)
