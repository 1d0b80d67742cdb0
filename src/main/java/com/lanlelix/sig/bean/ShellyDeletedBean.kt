/*
 * Nests a ShellyDeleted in src; outer and inner both extend BaseResponse.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class ShellyDeletedBean (
    val src : ShellyDeleted
) : BaseResponse() {}
