package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyWIFIInfo(
    val eth: Eth,
    val wifi: WIFI,
    val sys:Sys
):Serializable


/**
 * Typed Any, so the value must be type-checked before use.
 */
data class Eth(
    val ip: Any
)

data class WIFI(
    val sta: STA
)

data class Sys(
    val available_updates: AvailableUpdates
)
data class AvailableUpdates(
    val stable: Stable
)
data class Stable(
    val version: String
)

data class STA(
    val connected: Boolean,
    val ssid: String,
    val ip: String,
    val rssi: Int
)
