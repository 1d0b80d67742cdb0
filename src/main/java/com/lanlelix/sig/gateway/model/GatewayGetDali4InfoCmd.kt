package com.lanlelix.sig.gateway.model

/**
 * 功能描述 : 获取DALI4.0接口
 *
 */
data class GatewayGetDali4InfoCmd(
    val cmdId: Int,
    val objectId: Long,
    var lightUnicastList: List<Int>?
)
