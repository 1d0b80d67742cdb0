/*
 * Groups timing and test-interval settings in one data class whose properties can all be
 * reassigned, and whose defaults allow construction with no arguments.
 */
package com.lanlelix.sig.bean.http

data class DaliEmergencyProfile(
    var maxTestDelay: Int = 0x7,
    var extendEmergencyTime: Long = 0,
    var selfCheckMonth: Long = 0x955555,
    var selfCheckMinute: Long = 0x4ec0,
    var dischargeType: Int = 0,
    var functionTestInterval: Int = 0,
    var durationTestInterval: Int = 0,
    var startFunctionTestTime: Long  = 0,
    var startDurationTestTime: Long = 0,
) {
}
