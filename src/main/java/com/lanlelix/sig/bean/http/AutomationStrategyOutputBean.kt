/*
 * Holds one serializable output record: integer settings plus an email string, all mutable vars,
 * so values can change after construction.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AutomationStrategyOutputBean (
    var id: Int,
    var taskId: Int,
    var type: Int,
    var address: Int,
    var email: String,
    var isFlash: Int,
    var isLinear: Int,
    var lightness: Int,
    var cct: Int,
    var red: Int,
    var green: Int,
    var blue: Int,
    var white: Int,
    var flashTime: Int,
) : Serializable
