/*
 * Pairs a network's list of user entries with a message, extending BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class NetworkAllUserInfo(
    val data: List<NetworkUserInfo>,
    val msg: String
):BaseResponse()
