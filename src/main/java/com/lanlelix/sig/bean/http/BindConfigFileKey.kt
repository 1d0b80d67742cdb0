/*
 * Response carrying a single reassignable configId string on top of BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class BindConfigFileKey(
    var configId: String
) : BaseResponse()
