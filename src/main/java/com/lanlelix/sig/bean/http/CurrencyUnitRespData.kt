/*
 * Response wrapping a mutable list of CurrencyUnit records with BaseResponse fields.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class CurrencyUnitRespData(
    var data: List<CurrencyUnit>
):BaseResponse()
