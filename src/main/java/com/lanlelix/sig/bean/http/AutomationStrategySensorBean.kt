/*
 * Serializable data class pairing a sensorType code with name and address strings.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategySensorBean(
    val sensorType: Int,
    val name: String,
    val address: String
) : Serializable
