/*
 * A plain value holder for one record of numeric settings and a few strings; every property is
 * fixed at construction except deviceKey, which callers may reassign.
 */
package com.lanlelix.sig.bean.http

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, so
 * changing a val field means building a new instance with copy.
 */
data class MotionSensorElement(
    val activeType: Int,
    val autoType: Int,
    val corridorEnable: Int,
    var deviceKey: String,
    val hfRange: Int,
    val pirRange: Int,
    val invalidRange: Int,
    val hfType: Int,
    val id: Int,
    val image: String,
    val mainUnicast: Int,
    val manualClear: Int,
    val name: String,
    val nid: Int,
    val nodeId: Int,
    val pirType: Int,
    val publishAddress: Int,
    val roomId: Int,
    val t1FadeOffTimeSteps: Int,
    val t1FadeOffTimeUnit: Int,
    val t1FadeOnTimeSteps: Int,
    val t1FadeOnTimeUnit: Int,
    val t1Scene1: Int,
    val t1Scene2: Int,
    val t1TimeSteps: Int,
    val t1TimeUnit: Int,
    val t2Scene1: Int,
    val t2Scene2: Int,
    val t2TimeSteps: Int,
    val t2TimeUnit: Int,
    val unicast: Int,
    val sensorLockTimeUnit: Int,
    val sensorLockTimeSteps: Int,
    val ledEnable: Int,
    val powerOnAutoSend: Int,
)
