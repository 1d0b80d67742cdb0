/*
 * Response body carrying a list of IoTInfoBean entries and a message string.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class GetIotListBean(val data: List<IoTInfoBean>,
			  val msg:String):BaseResponse()
