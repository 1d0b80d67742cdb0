/*
 * Response carrying a message and a list of NCSMngAppConfigListBean entries, extending
 * BaseResponse.
 */
package com.lanlelix.sig.bean.http.ncs

import com.lanlelix.sig.http.BaseResponse
import java.io.Serializable

data class NCSMngConfigListRespBean (
    val msg: String,
    val data: List<NCSMngAppConfigListBean>
) : BaseResponse(), Serializable
