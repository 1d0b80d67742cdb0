/*
 * Carries a ShellyMqtt payload in its data field, on top of whatever BaseResponse provides.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.http.BaseResponse

data class ShellyMQTTBean(
    val data: ShellyMqtt
) : BaseResponse()
