/*
 * Carries one self-test record in mutable, non-null fields; fault is typed Any.
 */
package com.lanlelix.sig.bean.http

/**
 * Fields are var and feed hashCode, so mutating one can strand an instance in a hash set.
 */
data class SelfTest(
    var beginTime: Long,
    var date: Long,
    var elementId: Int,
    var emergencyId: Int,
    var emergencyType: Int,
    var endTime: Long,
    var fault: Any,
    var id: Int,
    var isVerify: Int,
    var mac: String,
    var nid: Int,
    var nodeId: Int,
    var productId: Int,
    var remarks: List<Remark>,
    var type: Int,
    var unicast: Int,
    var verifyRemark: String,
    var verifyTime: Int,
    var verifyUid: Int,
    var verifyUserName: String,
    var zoneId: Int,
    var timeZone: String
)
