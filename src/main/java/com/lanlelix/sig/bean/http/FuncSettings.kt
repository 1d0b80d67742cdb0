/*
 * Mutable record of one function setting; its generated equals and copy cover every field.
 */
package com.lanlelix.sig.bean.http

/**
 * Only id, clientId and date may be null.
 */
data class FuncSettings(
    var funType: Int,
    var groupList: String,
    var intervalTime: Int,
    var isActivate: Int,
    var mac: String,
    var nid: Int,
    var priorityNum: Int,
    var startMinute: Int,
    var type: Int,
    var id: Int?,
    var clientId: String?,
    var date: Long?
)
