package com.lanlelix.sig.bean

import java.io.Serializable

/**
 * A Shelly meter of the network as the server lists it. type is the model id, which also names
 * its icon in R.mipmap. status: 0 not initialised, 1 MQTT offline, 2 online, other values offline.
 */
data class ShellyDevice(
    var name: String,
    val mac: String,
    val type: String,
    val status: Int
) : Serializable
