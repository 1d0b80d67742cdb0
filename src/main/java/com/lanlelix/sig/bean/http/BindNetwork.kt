/*
 * Response pairing NetInfo data with a message; generated equality compares only these two.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class BindNetwork
constructor(val data: NetInfo, val msg: String) : BaseResponse()
