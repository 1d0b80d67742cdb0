/*
 * Response body wrapping a single EditTime record.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class EditTimeBean(val data: EditTime) : BaseResponse()
