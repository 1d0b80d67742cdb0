/*
 * BaseResponse subclass that adds only an immutable msg string.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class ResponseCodeMsg(val msg: String) : BaseResponse()
