/*
 * A BaseResponse holding a message and one GatewayDeviceB; serializing it also needs
 * GatewayDeviceB to be Serializable.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

import java.io.Serializable

data class Gateway2DetailResponse(
    val msg: String,
    val data: GatewayDeviceB
) : BaseResponse(), Serializable
