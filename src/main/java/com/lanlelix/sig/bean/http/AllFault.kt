package com.lanlelix.sig.bean.http

/**
 * @Description: 这是所有故障记录
 */
data class AllFault(
    var faultType: Int,
    var content: String,
    var date: Long,
    var faultId: Int,
    var id: Int,
    var nid: Int,
    var time: Int,
    var uid: Int,
    var userName: String
)
