/*
 * Holds one scene's settings as read-only values, including its lights, time scenes, lux limits
 * and step/unit delay pairs; as a data class it gets value-based equals, hashCode, copy and
 * componentN.
 */
package com.lanlelix.sig.bean.http

data class SceneResult(
    val allLighting: Int,
    val curveX1: Int,
    val curveX2: Int,
    val curveY1: Int,
    val curveY2: Int,
    val date: Any,
    val deltaLux: Int,
    val id: Int,
    val image: String,
    val imageType: Int,
    val lights: List<Light>,
    val lux: Int,
    val luxConfigEndTime: Long,
    val luxMax: Int,
    val luxMin: Int,
    val luxOffEnable: Int,
    val luxOffValue: Int,
    val luxOnEnable: Int,
    val name: String,
    val nid: Int,
    val offDelayTimeSteps: Int,
    val offDelayTimeUnit: Int,
    val onDelayTimeSteps: Int,
    val onDelayTimeUnit: Int,
    val rhythmId: Int,
    val rhythmId2: Int,
    val sceneHide: Int,
    val sceneId: Int,
    val sceneType: Int,
    val sensorAddress: String,
    val speedTimeSteps: Int,
    val speedTimeUnit: Int,
    val timeScenes: List<TimeScenes>,
    val sensorPriority: Int,
    val reload: Int,
    val restart: Int,
    val needBindGroup: Int? = 0,
    val groupAddress: Int? = 0
)
