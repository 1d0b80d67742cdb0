/*
 * Response carrying a user's name, token, uid, identifyCount and msg, plus NetInfo entries.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class UserInfo(
    val data: List<NetInfo>,
    val msg: String,
    val name: String,
    val token: String,
    val uid: Int,
    val identifyCount: Int
) : BaseResponse()
