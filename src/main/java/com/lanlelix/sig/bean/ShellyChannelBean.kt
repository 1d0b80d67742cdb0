/*
 * Wraps a list of ShellyChannel records as a BaseResponse payload.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class ShellyChannelBean (
    val data : List<ShellyChannel>
) : BaseResponse() {}
