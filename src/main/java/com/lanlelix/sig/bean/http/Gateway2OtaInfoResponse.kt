/*
 * BaseResponse subclass, also Serializable, carrying a message and a Gateway2OtaInfo payload.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse
import java.io.Serializable

data class Gateway2OtaInfoResponse(
    val msg: String,
    val data: Gateway2OtaInfo
) : BaseResponse(), Serializable
