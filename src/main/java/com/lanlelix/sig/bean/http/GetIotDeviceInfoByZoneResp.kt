/*
 * Extends BaseResponse with zone-grouped poc and environment lists and a message.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GetIotDeviceInfoByZoneResp(
    val poc: MutableList<IotPocByZone>,
    val environment: MutableList<IotEnvironmentByZone>,
    val msg:String
): BaseResponse()
