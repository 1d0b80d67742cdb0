/*
 * Response holding a single read-only integer pid on top of BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class BindProject(val pid: Int) : BaseResponse()
