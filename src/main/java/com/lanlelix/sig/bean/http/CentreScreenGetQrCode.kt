/*
 * Response adding a msg and a QR code string to BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenGetQrCode(
    val msg: String,
    //二维码
    val qrCode: String
):BaseResponse()
