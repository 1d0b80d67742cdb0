/*
 * Holds a title row's time and number, and both default to zero.
 */
package com.lanlelix.sig.device.setting.emergency.log

data class EmergencyLogTitleDataBean(
    var time: Long = 0,
    var number: Int = 0
)
