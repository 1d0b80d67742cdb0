/*
 * Response wrapper pairing a message string with a Gateway2InfoBean payload.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class Gateway2InfoResponse(
    val msg: String,
    val data: Gateway2InfoBean
) : BaseResponse()
