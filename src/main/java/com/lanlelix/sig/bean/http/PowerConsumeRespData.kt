/*
 * Wraps one PowerConsumeBean as data inside a BaseResponse subclass.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class PowerConsumeRespData (
    var data: PowerConsumeBean
): BaseResponse()
