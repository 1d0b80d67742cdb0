/*
 * Network creation response wrapping the CreateNetworkDataBean payload and a message.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CreateNetworkBean(
    val `data`: CreateNetworkDataBean,
    val msg: String
):BaseResponse()
