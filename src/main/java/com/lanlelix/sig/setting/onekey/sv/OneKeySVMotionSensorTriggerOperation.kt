package com.lanlelix.sig.setting.onekey.sv

import com.lanlelix.sig.protocol.LightInfo

/**
 * What the motion sensor triggers on one light output: the light, whether it has CCT, and its
 * scene settings as SVSimpleJsonBean JSON, which the sensor-function screen replaces.
 */
class OneKeySVMotionSensorTriggerOperation(
    val lightInfo: LightInfo,
    val isHasCct: Boolean,
    var simpleJsonStr: String
)
