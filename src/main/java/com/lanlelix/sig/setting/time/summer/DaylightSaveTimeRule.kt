/*
 * Mutable integer record of one daylight-saving switch rule, filled by SummerUtil; every field
 * except enable (which starts at 1) defaults to 0.
 */
package com.lanlelix.sig.setting.time.summer

data class DaylightSaveTimeRule (
    var enable:Int = 1,
    var ruleType: Int = 0,
    var rfu: Int = 0,
    var month: Int = 0,
    var weekDirection: Int = 0,
    var weekCount:Int = 0,
    var weekDay: Int = 0,
    var weekDayOffsetDirection: Int = 0,
    var weekDayOffset:Int = 0,
    var day: Int = 0,
    var time: Int = 0
)
