/*
 * Mutable data class holding one remark entry tied to a selfTestId.
 */
package com.lanlelix.sig.bean.http

data class Remark(
    var content: String,
    var date: Long,
    var id: Int,
    var nid: Int,
    var selfTestId: Int,
    var time: Int,
    var uid: Int,
    var userName: String
)
