/*
 * Extends BaseResponse by passing 0 to its constructor, and carries one Data value.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class ApplicationIdBean(val data: Data):BaseResponse(0)
