/*
 * BaseResponse subclass holding a mutable list of ProfileInfo entries plus msg.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class ProfileBean(
    var data: MutableList<ProfileInfo>,
    var msg: String
)
    :BaseResponse()
