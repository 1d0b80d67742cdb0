/*
 * Response adding msg and a reassignable CentreScreenHomeTag list to BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenHomeIconScreen(
    val msg: String,
     var data:List<CentreScreenHomeTag>
):BaseResponse()
