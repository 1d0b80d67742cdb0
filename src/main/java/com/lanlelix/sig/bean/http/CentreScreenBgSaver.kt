/*
 * Response adding a mac and nested CentreScreenBgSaverData to BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenBgSaver(
    val mac: String,
    val data:CentreScreenBgSaverData
):BaseResponse()
