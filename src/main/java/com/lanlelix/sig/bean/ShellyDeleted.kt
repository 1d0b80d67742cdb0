/*
 * Carries one src string while also extending BaseResponse.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class ShellyDeleted (
    val src : String
) : BaseResponse() {}
