/*
 * Wraps a list of CentreScreenSelectedBean items and msg as a BaseResponse subtype.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CentreScreenAppCtrlBean(
        val data: List<CentreScreenItemBean.CentreScreenSelectedBean>,
        val msg: String
) : BaseResponse()
