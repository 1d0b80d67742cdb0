/*
 * Response pairing a message with one NCSMngOrgBean, extending BaseResponse.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse

data class NCSMngOrgRespBean (
    val msg: String,
    val data: NCSMngOrgBean
    ) : BaseResponse()
