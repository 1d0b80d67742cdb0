/*
 * An immutable, serializable record of one gateway's settings: network addressing, host connection
 * credentials, publish and subscribe topics, and time-zone values.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Every field is non-null, so each value must be supplied when the object is built; date and
 * localTimestamp are Long.
 */
data class Gateway2InfoBean(
    val id: Int,
    val nid: Int,
    val status: Int,
    val gatewayType: Int,
    val mac: String,
    val clientId: String,
    val apiUrl: String,
    val groupAddress: Int,
    val offlineDelay: Int,
    val ipType: Int,
    val ip: String,
    val mask: String,
    val route: String,
    val host: String,
    val port: Int,
    val user: String,
    val password: String,
    val topicPublish: String,
    val topicPublishSystem: String,
    val topicSubscribe: String,
    val countryCode: String,
    val zoneId: String,
    val timeZone: Int,
    val zoneNum: Int,
    val date: Long,
    val localTimestamp: Long
) : Serializable
