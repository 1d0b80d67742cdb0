/*
 * Mutable data class holding one rectify entry tied to a faultId.
 */
package com.lanlelix.sig.bean.http

data class Rectify(
    var content: String,
    var date: Long,
    var faultId: Int,
    var id: Int,
    var nid: Int,
    var time: Int,
    var uid: Int,
    var userName: String
)
