package com.lanlelix.sig.gateway.model

/**
 * 网关发起登录请求
 */
data class GatewayLoginCmd (
    val nid: Int,
    val uid: Int
)
