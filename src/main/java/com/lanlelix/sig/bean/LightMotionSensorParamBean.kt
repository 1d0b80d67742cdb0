/*
 * Serializable data class holding motion-sensor light settings as unit/step timing pairs for t1
 * and t2, two scene IDs for each defaulting to DbDataUtil scene constants, plus type and clear
 * flags.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.util.DbDataUtil
import java.io.Serializable

data class LightMotionSensorParamBean(
    var activeType:Int=0,
    var t1FadeOnTimeUnit:Int = 0,
    var t1FadeOnTimeSteps:Int = 7,
    var t1TimeUnit:Int = 3,
    var t1TimeSteps:Int = 2,
    var t1FadeOffTimeUnit:Int = 0,
    var t1FadeOffTimeSteps:Int = 7,
    var t2TimeUnit:Int = 1,
    var t2TimeSteps:Int = 5,
    var t1Scene1:Int = DbDataUtil.KAllLightness_SceneID,
    var t1Scene2:Int = 0,
    var t2Scene1:Int = DbDataUtil.K10Lightness_SceneID,
    var  t2Scene2:Int = 0,
    var autoType:Int = 1,
    var manualClear:Int = 0

):Serializable
