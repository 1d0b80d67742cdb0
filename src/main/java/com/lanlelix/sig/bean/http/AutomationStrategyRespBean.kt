/*
 * Extends BaseResponse with a message string and one AutomationStrategyBean payload.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class AutomationStrategyRespBean(val msg: String, val data: AutomationStrategyBean) :
    BaseResponse()
