/*
 * Immutable record of one log entry; Kotlin derives equality, hashing and copy from its twelve
 * fields.
 */
package com.lanlelix.sig.bean.http

data class Log(
    val elementId: Int,
    val id: Int,
    val isClosed: Int,
    val logId: Int,
    val logIndex: Int,
    val logTime: Long,
    val nid: Int,
    val objectId: Long,
    val remark: String,
    val timeZone: Int,
    val objectIdType: Int,
    val unicast: Int
)
