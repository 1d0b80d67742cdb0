/*
 * Response carrying a single Long utc value on BaseResponse's default constructor.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class SystemUtcBean(
    val utc: Long
) : BaseResponse()
