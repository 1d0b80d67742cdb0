/*
 * Holds a motion sensor's settings as plain Int fields, each with a default, so a no-argument
 * construction gives a complete starting profile; as a data class it also gets value equality and
 * copy() for changing single fields.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.util.DbDataUtil

/**
 * Both scene-1 defaults are computed each time a profile is built without them: 0 when
 * AppGlobalData.getSimpleVersion() is true, otherwise DbDataUtil scene IDs.
 */
data class MotionSensorProfile (
    var activeType: Int = 0x04,
    var autoType: Int = 0x01,
    var controlType: Int = 0x01,
    var corridorEnable: Int = 0x00,
    var ledEnable: Int = 0x01,
    var powerOnAutoSend: Int = 0x01,
    var manualClear: Int = 0x00,
    var publishAddress: Int = 0xFEFD,
    var sensorLockTimeSteps: Int = 0x00,
    var sensorLockTimeUnit: Int = 0x00,
    var t1FadeOffTimeSteps: Int = 0x07,
    var t1FadeOffTimeUnit: Int = 0x00,
    var t1FadeOnTimeSteps: Int = 0x07,
    var t1FadeOnTimeUnit: Int = 0x00,
    var t1Scene1: Int = if (AppGlobalData.getSimpleVersion()) 0 else DbDataUtil.KAllLightness_SceneID,
    var t1Scene2: Int = 0x00,
    var t1TimeSteps: Int = 0x02,
    var t1TimeUnit: Int = 0x03,
    var t2Scene1: Int = if (AppGlobalData.getSimpleVersion()) 0 else DbDataUtil.K10Lightness_SceneID,
    var t2Scene2: Int = 0x00,
    var t2TimeSteps: Int = 0x05,
    var t2TimeUnit: Int = 0x01,
    var hfRange: Int = 0x05,
    var pirRange: Int = 0x05,
    var invalidRange: Int = 0x03,
    var validRange: Int = 0x05,
    var sensitivity: Int = 0x07
)
