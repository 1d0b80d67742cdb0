/*
 * Describes one sensor condition inside a group: the sensor's name, address and numeric type, a
 * judge code, and a param kept as a String, plus type and unit strings.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategyGroupItemBean (
    var id : Int,
    var groupId : Int,
    var judge : Int,
    var sensorType : Int,
    var sensorName : String,
    var sensorAddress : String,
    var param : String,
    var sensorTypeStr : String,
    var sensorUnitStr : String
): Serializable
