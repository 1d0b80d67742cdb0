/*
 * Server response that carries emergency logs, faults, self-test records and a message on top of
 * BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class EmergencyDeviceLogBean(
    var logs: List<EmergencyLog>,
    var faults: List<Fault>,
    var msg: String,
    var selfTests: List<SelfTest>
) : BaseResponse()
