/*
 * Extends BaseResponse with a message and a list of grouped sensor options.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class AutomationStrategySensorRespBean(val msg: String, val data: List<AutomationStrategySensorListBean>) :
    BaseResponse()
