/*
 * This is the server response holding the list of grid pages, on top of BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenPagesBean(
    val data: List<CentreScreenPagerBean>
) :BaseResponse()
