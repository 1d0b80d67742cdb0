/*
 * Response carrying a message and a nullable, reassignable Gateways payload.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GatewayBean(
    val msg: String,
    var gateways: Gateways?
) : BaseResponse()
