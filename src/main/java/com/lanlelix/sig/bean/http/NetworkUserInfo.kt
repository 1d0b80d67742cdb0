/*
 * Holds a user's identity, Int permission flags and share details, Java-serializable as one
 * object.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Only canEdit has a default (false); omitting it needs named arguments, because the parameters
 * after it have none.
 */
data class NetworkUserInfo(
    var addDeviceEnable: Int,
    val email: String,
    var groupEnable: Int,
    var manageDeviceEnable: Int,
    val name: String,
    var roomEnable: Int,
    var scenesEnable: Int,
    var schedulingEnable: Int,
    val sequenceNumber: Int,
    val uid: Int,
    val userIndex: Int,
    var userType: Int,
    var canEdit:Boolean=false,
    var shareUid: Int,
    var shareName: String,
    var shareEmail: String,
    var date: String
) : Serializable
