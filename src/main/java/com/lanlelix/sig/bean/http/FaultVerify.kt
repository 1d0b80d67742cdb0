/*
 * Mutable data class holding one verification entry, with faultId, user and content fields.
 */
package com.lanlelix.sig.bean.http

data class FaultVerify(
    var content: String,
    var date: Long,
    var faultId: Int,
    var id: Int,
    var nid: Int,
    var time: Int,
    var uid: Int,
    var userName: String
)
