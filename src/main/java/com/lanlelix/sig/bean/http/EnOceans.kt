/*
 * Lighter device record than EnOceanLux, adding nodeIndex and holding date as a String.
 */
package com.lanlelix.sig.bean.http

data class EnOceans(
    val active: Int,
    val date: String,
    val macAddress: Long,
    val name: String,
    val nid: Int,
    val nodeId: Int,
    val nodeIndex: Int,
    val nodeUnicast: Int,
    val privateKey: String
)
