/*
 * Immutable data record pairing applicant, approver and upgrader user ids with their names, plus
 * levels, points, status and integer timestamps.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * Implements Serializable, so every property must stay a serializable type; here all are Int or
 * String.
 */
data class NCSMngConfigListBean (
    val applicantUserId: Int,
    val applicantUserName:String,
    val approverUserId: Int,
    val approverUserName: String,
    val createTime: Int,
    val flag: Int,
    val id: Int,
    val name: String,
    val newLevel: Int,
    val number: Int,
    val oldLevel: Int,
    val organizeId: Int,
    val remark: String,
    val status: Int,
    val totalPoints: Int,
    val updateTime: Int,
    val upgraderUserId: Int,
    val upgraderUserName: String,
    val usePoints: Int
): Serializable
