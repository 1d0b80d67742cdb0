/*
 * Response that wraps a read-only list of AutomationStrategyBean with a msg string, as a
 * BaseResponse subclass.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class AutomationStrategyListRespBean(
    val msg: String,
    val data: List<AutomationStrategyBean>
) : BaseResponse()
