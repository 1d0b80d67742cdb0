/*
 * One emergency device log entry, as held in the logs list of EmergencyDeviceLogBean.
 */
package com.lanlelix.sig.bean.http

/**
 * faultType and remark are typed Any, so callers must check their runtime type before using them.
 */
data class EmergencyLog(
    val date: Long,
    val deviceName: String,
    val elementId: Int,
    val emergencyType: Int,
    val faultType: Any,
    val id: Int,
    val logId: Int,
    val logIndex: Int,
    val logTime: Int,
    val logType: Int,
    val mac: String,
    val modeType: Int,
    val nid: Int,
    val nodeId: Int,
    val objectId: Long,
    val operationTime: Int,
    val productId: Int,
    val remark: Any,
    val timeZone: String,
    val timestamp: Int,
    val unicast: Int,
    val zoneId: Int
)
