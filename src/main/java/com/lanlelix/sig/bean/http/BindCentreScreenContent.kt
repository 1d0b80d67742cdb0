/*
 * Immutable record of a bound device's connection, time-zone and status fields, used as the data
 * payload of the success response.
 */
package com.lanlelix.sig.bean.http

/**
 * As a data class, equality and copy() cover all twenty-three properties; name is typed Any, so
 * its shape is unchecked.
 */
data class BindCentreScreenContent(
    val clientId: String,
    val companyId: Int,
    val currentTimeZoneNum: Int,
    val currentTimeZoneStr: String,
    val gatewayType: Int,
    val groupAddress: Int,
    val host: String,
    val id: Int,
    val mac: String,
    val meshStatus: Int,
    val name: Any,
    val nid: Int,
    val offlineDelay: Int,
    val password: String,
    val port: Int,
    val status: Int,
    val time: Int,
    val timeZoneNum: Int,
    val timeZoneStr: String,
    val topicPublish: String,
    val topicSubscribe: String,
    val user: String,
    val version: Int
)
