/*
 * Success response pairing the bound record with a message on top of BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class BindCentreScreenSuccessBean(
    val data: BindCentreScreenContent,
    val msg: String
) : BaseResponse()
