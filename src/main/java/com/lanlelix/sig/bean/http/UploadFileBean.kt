/*
 * Upload reply holding a message and a file URL, passing 0 to BaseResponse.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class UploadFileBean(val msg: String, val fileUrl: String) : BaseResponse(0)
