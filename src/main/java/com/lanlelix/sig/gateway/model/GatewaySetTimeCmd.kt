/*
 * Holds the current time with a numeric and a text time zone.
 */
package com.lanlelix.sig.gateway.model

data class GatewaySetTimeCmd(
    val time: Long,
    val timeZoneNum: Int,
    val timeZoneStr: String
)
