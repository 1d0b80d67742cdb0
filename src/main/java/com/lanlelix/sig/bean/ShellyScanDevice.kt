/*
 * Holds one scanned device: its name, MAC, signal strength (rssi) and type string.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyScanDevice(
    val name :String,
    val mac : String,
    val rssi : Int,
    val type : String
):Serializable
