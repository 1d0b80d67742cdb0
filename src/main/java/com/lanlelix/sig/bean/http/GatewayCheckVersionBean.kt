/*
 * Response with a message, a Version and a Long timestamp.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GatewayCheckVersionBean(
    val msg: String,
    val version: Version,
    val timestamp: Long
) : BaseResponse()
