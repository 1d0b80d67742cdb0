/*
 * Serializable data class describing three indicator channels, act, lamp and net, each with an
 * enable flag and blink-period and default counts. Act and net also carry port, pin and polarity,
 * while lamp has on-net and out-net enables.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class CfgLedIndicator(
    val actBlinkPeriodCount: Int,
    val actDefaultCount: Int,
    val actPin: Int,
    val actPolarity: Int,
    val actPort: Int,
    val configId: Int,
    val date: String,
    val enAct: Int,
    val enLamp: Int,
    val enNet: Int,
    val id: Int,
    val lampBlinkPeriodCount: Int,
    val lampDefaultCount: Int,
    val lampOnNetEn: Int,
    val lampOutNetEn: Int,
    val netBlinkPeriodCount: Int,
    val netDefaultCount: Int,
    val netPin: Int,
    val netPolarity: Int,
    val netPort: Int
) : Serializable
