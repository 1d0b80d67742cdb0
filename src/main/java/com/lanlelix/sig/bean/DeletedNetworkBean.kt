/*
 * Response body carrying a list of deleted network records.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class DeletedNetworkBean(val data: List<DeletedNetwork>) : BaseResponse()
