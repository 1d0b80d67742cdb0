package com.lanlelix.sig.gateway.model

/**
 * 功能描述 : 支持查询开灯人数接口
 *
 */
data class GatewayMotionSensorQueryNumCmd(
    val cmdId: Int,
    val beginTime: Long,
    val totalTime: Long,
    val intervalTime: Long,
    val status: Int,
    val unicastList: List<Int>
)
