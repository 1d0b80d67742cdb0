/*
 * Holds one product configuration record as an immutable value: identity and ownership fields,
 * version and enable values stored as plain Ints, and nested configuration objects, with outputs
 * kept as a list. Declaring Serializable lets the record go through Java object serialization as
 * one unit.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, so two records match only when each property, the outputs list included, compares
 * equal; copy gives an altered record.
 */
data class NCSProductInfoBean(
    val currentConfigVersion: Int,//当前版本
    val cfgLedIndicator: CfgLedIndicator,
    val cfgLux: CfgLux,
    val cfgMotion: CfgMotion,
    val cfgOutputs: List<CfgOutput>,
    val cfgPush: CfgPush,
    val cfgResetButton: CfgResetButton,
    val cfgRtc: CfgRtc,
    val cfgSensor: CfgSensor,
    val configId: Int,
    val configName: String,
    val configType: Int, //模板类型
    val en: Int,
    val enCurrency: Int,
    val enElectricity: Int,
    val enLed: Int,
    val enLight0: Int,
    val enLight1: Int,
    val enLight2: Int,
    val enLinear: Int,
    val enLogarithm: Int,
    val enLux: Int,
    val enMotion: Int,
    val enPush: Int,
    val enResetButton: Int,
    val enRtc: Int,
    val hardwareVersion: Int,
    val hasVirPush: Int,
    val id: Int,
    val level: Int,
    val myId: Int,
    val name: String,
    val organizeId: Int,
    val organizeName: String,
    val oem: String,
    val picture: String,
    val productGroupId: Int,
    val productGroupName: String,
    val productId: Int,
    val productName: String,
    val updateTime: Int,
    val virPushCount: Int,
    val isDeleted: Int
) : Serializable {
}
