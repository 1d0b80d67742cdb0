/*
 * Holds one device record as an immutable Kotlin data class, grouping current readings such as
 * temperature, humidity and acceleration with paired min/max limits and addressing fields; it has
 * no behaviour of its own.
 */
package com.lanlelix.sig.bean.http

/**
 * Equality, hashCode, toString and copy are generated from every constructor property; timeZone is
 * typed Any, so any non-null value fits.
 */
data class EnOceanLux(
    val accelerateStatus: Int,
    val accelerateX: Float,
    val accelerateY: Float,
    val accelerateZ: Float,
    val active: Int,
    val batteryLevel: Float,
    val batteryVoltage: Float,
    val date: Long,
    val humidity: Float,
    val id: Int,
    val latestUpdateTime: Long,
    val ledInterval: Int,
    val luxForEnergy: Int,
    val luxForEye: Int,
    val macAddress: Long,
    val magnetContact: Int,
    val maxHumidity: Int,
    val maxLux: Int,
    val maxTemperature: Int,
    val minHumidity: Int,
    val minLux: Int,
    val minTemperature: Int,
    val name: String,
    val nid: Int,
    val nodeId: Int,
    val nodeUnicast: Int,
    val operationTime: Int,
    val privateKey: String,
    val publishAddress: Int,
    val publishType: Int,
    val sendInterval: Int,
    val temperature: Float,
    val timeZone: Any
)
