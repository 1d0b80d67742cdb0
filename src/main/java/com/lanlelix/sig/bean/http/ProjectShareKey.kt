/*
 * Wraps a single share code string in a BaseResponse subtype.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

class ProjectShareKey(
    val shareCode: String
) : BaseResponse()
