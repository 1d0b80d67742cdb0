package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

/**
 * Response wrapper whose data field lists the network's Shelly meters.
 */
data class ShellyDeviceBean(
    val data: List<ShellyDevice>
) : BaseResponse()
