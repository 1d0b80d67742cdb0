/*
 * Response pairing customization and stander lists of Stander with an integer editTime.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class HttpDeviceInfoBean(

    val customization: List<Stander>,
    val stander: List<Stander>,
    val editTime: Int
) : BaseResponse()
