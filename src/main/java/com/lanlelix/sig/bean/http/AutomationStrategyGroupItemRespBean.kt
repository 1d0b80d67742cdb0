/*
 * Response that wraps a single AutomationStrategyGroupItemBean with a msg string, as a
 * BaseResponse subclass.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class AutomationStrategyGroupItemRespBean (
    val msg: String,
    val data: AutomationStrategyGroupItemBean
) : BaseResponse()
