/*
 * Response body carrying AllIconsData and an integer editTime on BaseResponse's default
 * constructor.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class SystemIconBean(
    val data: AllIconsData,
    val editTime: Int
) : BaseResponse()
