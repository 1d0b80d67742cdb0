/*
 * Serializable per-zone air readings (temperature, humidity, TVOC, CO, CO2, PM2.5) keyed by zone
 * id and address, with a time value.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class IotEnvironmentByZone(
    val zoneId: Int,
    val zoneAddress: Int,
    val temperature: Float,
    val humidity: Float,
    val tvoc: Float,
    val co: Float,
    val co2: Float,
    val pm25: Float,
    val time: Int
):Serializable
