package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Serializable, so every property type must also serialize; only suffixPushName and hasRGB (a light's
 * colour channels, absent for most entries) may be null, and
 * isVirtualPush is a String, not a Boolean.
 */
data class Element(
    val clockType: String,
    val elementType: String,
    val identifyType: String,
    val isVirtualPush: String,
    val lightProductType: String,
    val motionSensorPirRangeType: String,
    val relayType: String,
    val rhythmType: String,
    val sensorHeadType: String,
    val sensorSceneType: String,
    val suffixName: String,
    val d4iType: String,
    val daliBusType: String,
    val suffixPushName: String?,
    val hasRGB: String? = null
): Serializable
