/*
 * Response data class that adds msg and pid to BaseResponse, and its equality compares only these
 * two.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class AddProjectBean(

        val msg: String,
        val pid: Int

) : BaseResponse()
