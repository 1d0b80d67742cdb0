/*
 * Immutable serializable push configuration record; date is the only String, and every other field
 * is an Int.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * ipin0 to ipin3 each carry matching port, pin and polarity fields.
 */
data class CfgPush(
    val antiShakeTimer: Int,
    val configId: Int,
    val date: String,
    val doubleClick: Int,
    val id: Int,
    val ipin0Pin: Int,
    val ipin0Polarity: Int,
    val ipin0Port: Int,
    val ipin1Pin: Int,
    val ipin1Polarity: Int,
    val ipin1Port: Int,
    val ipin2Pin: Int,
    val ipin2Polarity: Int,
    val ipin2Port: Int,
    val ipin3Pin: Int,
    val ipin3Polarity: Int,
    val ipin3Port: Int,
    val longPress: Int,
    val rtcIndex: Int,
    val signalType: Int
) : Serializable
