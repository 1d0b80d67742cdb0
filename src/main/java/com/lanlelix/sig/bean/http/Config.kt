/*
 * This Serializable product description holds the device type, the versions and the list of
 * elements.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class Config(
    val companyId: Int,//公司ID
    val deviceType: Int,//产品型号
    val elements: List<Element>,
    val hardwareVersion: Int,//硬件版本
    val name: String,
    val productMaxVersion: Int //最大支持版本
) : Serializable
