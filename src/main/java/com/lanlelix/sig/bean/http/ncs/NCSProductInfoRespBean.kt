/*
 * Response type extending BaseResponse with a message and a product list.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse

data class NCSProductInfoRespBean(
    val msg: String,
    val data: List<NCSProductInfoBean>,
    ) :BaseResponse()
