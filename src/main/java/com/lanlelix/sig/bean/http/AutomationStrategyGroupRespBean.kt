/*
 * Response that wraps a single AutomationStrategyGroupBean with a msg string, as a BaseResponse
 * subclass.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class AutomationStrategyGroupRespBean(
    val msg: String,
    val data: AutomationStrategyGroupBean
) : BaseResponse()
