package com.lanlelix.sig.http

/**
 * 接口内部错误
 */
class ApiException(
    var code: Int,
    var msg: String,
    var baseResponse: BaseResponse
) : RuntimeException() {

}
