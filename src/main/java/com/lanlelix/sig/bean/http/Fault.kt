/*
 * Mutable data class holding one fault record, with nested lists of FaultVerify, Rectify and
 * Safeguard entries.
 */
package com.lanlelix.sig.bean.http

/**
 * Generated equality covers every property, lists included; the Any-typed fields accept any
 * non-null value.
 */
data class Fault(
    var date: Long,
    var elementId: Long,
    var emergencyId: Long,
    var emergencyType: Long,
    var fault: Int,
    var faultVerifies: List<FaultVerify>,
    var fixTime: Long,
    var id: Int,
    var isVerify: Any,
    var logTime: Long,
    var mac: String,
    var nid: Int,
    var nodeId: Int,
    var productId: Long,
    var rectifies: List<Rectify>,
    var remarks: List<Any>,
    var safeguards: List<Safeguard>,
    var unicast: Int,
    var verifyRemark: Any,
    var verifyTime: Any,
    var verifyUid: Any,
    var verifyUserName: Any,
    var zoneId: Any
)
