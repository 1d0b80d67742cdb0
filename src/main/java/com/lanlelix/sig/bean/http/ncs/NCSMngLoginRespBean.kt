/*
 * Response holding a message and one NCSMngUserBean, extending BaseResponse.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse

data class NCSMngLoginRespBean (
    val msg: String,
    val data: NCSMngUserBean,
) : BaseResponse()
