/*
 * Response wrapping one HttpGatewayFunSettings value as its data, on top of BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class HttpGatewayFunBean(val data: HttpGatewayFunSettings): BaseResponse()
