/*
 * Carries installer, owner and user key strings plus a message, extending BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class NetworkShareKey(

    val installerKey: String,
    val msg: String,
    val ownerKey: String,
    val userKey: String
):BaseResponse()
