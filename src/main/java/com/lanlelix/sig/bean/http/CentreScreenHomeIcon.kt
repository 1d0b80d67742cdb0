/*
 * Response with msg, periodType and a mutable list of CentreScreenHomeIconTag entries.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenHomeIcon(
    val msg: String,
      //0 午夜到午夜 1从今天算
    val periodType: Int,
    var tags:MutableList<CentreScreenHomeIconTag>
):BaseResponse()
