/*
 * Holds one emergency element's state as a plain record with no behaviour of its own: identifiers,
 * mode and status codes, recent fault and test results, voltages, test scheduling values and its
 * logs.
 */
package com.lanlelix.sig.bean.http

/**
 * As a data class, equals, hashCode and copy use every constructor property, including logs;
 * deviceKey is the only var, so only it can be reassigned on an existing instance without copy.
 */
data class EmergencyElement(
    val id: Int,
    val nid: Int,
    val nodeId: Int,
    val roomId: Int,
    val name: String,
    val image: String,
    var deviceKey: String,
    val unicast: Int,
    val mainUnicast: Int,
    val emergencyType: Int,
    val driverType: Int,
    val currentMode: Int,
    val currentPowerStatus: Int,
    val currentEmergencyStatus: Int,
    val recentFaultTime: Long,
    val recentFaultType: String,
    val recentTestTime: Long,
    val recentTestType: Int,
    val recentTestResult: String,
    val selfCheckMonth: Long,
    val selfCheckMinute: Long,
    val extendEmergencyTime: Long,
    val extendEmergencyRemainTime: Long,
    val forbidTime: Long,
    val forbidRemainTime: Long,
    val currentVoltage: Long,
    val fullVoltage: Long,
    val emptyVoltage: Long,
    val protectVoltage: Long,
    val endMonthCheckTime: Long,
    val nextLogIndex: Int,
    val beginYearCheckType: Int,
    val endYearCheckType: Int,
    val dischargeType: Int,
    val startFunctionTestTime: Long,
    val startDurationTestTime: Long,
    val functionTestInterval: Int,
    val durationTestInterval: Int,
    val maxTestDelay: Int,
    val logs: List<Log>,
    val timestamp: Long
)
