/*
 * Holds one light's settings in a mutable, Serializable data class whose constructor defaults give
 * a complete profile, so a caller can build one with no arguments and set only the fields it
 * needs.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.util.DbDataUtil
import java.io.Serializable

/**
 * The default power-on lightness of 10 and CCT of 2700 fall inside the default 10 to 100 lightness
 * and 2700 to 6500 CCT ranges, and motionSensorParam defaults to empty while hasMotionSensorParams
 * is 0.
 */
data class LightProfile(
    var isLinear: Int = 0,
    var loadTypeTail: Int = 0,
    var loadType10V: Int = 1,               // 0-10V type
    var loadTypeDali: Int = 1,              // DALI type
    var standardDaliDim: Int = 1,
    var relayType: Int = 0,
    var onOff: Int = 0,
    var lightness: Int = 0,

    var cct: Int = 0,
    var maxLightness: Int = 100,
    var minLightness: Int = 10,
    var tempMaxLightness: Int = 0,
    var tempMinLightness: Int = 0,
    var maxCCT: Int = 6500,
    var minCCT: Int = 2700,
    var powerOnStatus: Int = 2,
    var powerOnSceneId: Int = 0,
    var powerOnLightness: Int = 10,
    var powerOnCCT: Int = 2700,

    var clearManualType: Int = 2,
    var clearManualEndAction: Int = 0,
    var clearManualEndTime: Int = 0,
    var clearManualEndSceneId: Int = DbDataUtil.K10Lightness_SceneID,

    var rgbType: Int = 0,

    var hasMotionSensorParams: Int = 0,
    var motionSensorParam: String = ""
) : Serializable
