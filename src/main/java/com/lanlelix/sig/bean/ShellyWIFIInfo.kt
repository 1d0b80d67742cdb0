/*
 * Groups Ethernet, Wi-Fi and Sys status into one Serializable value, along with small Stable and
 * STA records.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyWIFIInfo(
    val eth: Eth,
    val wifi: WIFI,
    val sys:Sys
):Serializable


/**
 * ip is typed Any, so it can hold a non-string value.
 */
data class Eth(
    val ip: Any
) : Serializable

data class Stable(
    val version: String
) : Serializable

data class STA(
    val connected: Boolean,
    val ssid: String,
    val ip: String,
    val rssi: Int
) : Serializable
