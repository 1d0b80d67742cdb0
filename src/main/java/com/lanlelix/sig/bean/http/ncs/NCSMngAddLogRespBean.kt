/*
 * Serializable response carrying a message and an NCSMngAddLogBean payload, extending
 * BaseResponse.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse
import java.io.Serializable

data class NCSMngAddLogRespBean(
        val msg: String,
        val data: NCSMngAddLogBean
) : BaseResponse(), Serializable
