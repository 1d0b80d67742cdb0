/*
 * Response body carrying one IoTInfoBean and a message string, extending BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GetIotInfoBean(val data: IoTInfoBean,
			  val msg:String): BaseResponse()
