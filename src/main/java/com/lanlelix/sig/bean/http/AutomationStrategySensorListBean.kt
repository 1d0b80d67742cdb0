/*
 * Groups sensor options under one type code, sharing a single sensorUnit string.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategySensorListBean(
    val type: Int,
    val options: List<AutomationStrategySensorBean>,
    val sensorUnit: String
) : Serializable
