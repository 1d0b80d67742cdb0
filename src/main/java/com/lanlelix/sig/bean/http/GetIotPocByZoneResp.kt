/*
 * Response body holding IotPocByZone entries and a message, built on BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GetIotPocByZoneResp(
    val data: List<IotPocByZone>,
    val msg: String
) : BaseResponse()
