/*
 * Holds one network's settings as a data class, so equality and copy cover every field, including
 * the node, publisher, rhythm, scene and schedule result lists.
 */
package com.lanlelix.sig.bean.http

/**
 * The last four fields default to zero and may be left out when constructing. Of those four, only
 * t1TimeSteps is read-only; the other three can be changed after creation.
 */
data class NetInfo(
    val appKey: String,
    val pid: Int,
    val image: String,
    val ivIndex: Int,
    val ivUpdateFlag: Int,
    val name: String,
    val netKey: String,
    val netKeyIndex: Int,
    val nid: Int,
    val nodeResults: List<NodeResult>,
    val originUnicast: Int,
    val permission: Permission,
    val publisherResults: List<PublisherResult>,
    val rhythmResults: List<RhythmResult>,
    val sceneResults: List<SceneResult>,
    val scheduleResults: List<ScheduleResult>,
    val sequenceNumber: Int,
    val userIndex: Int,
    val userType: Int,
    val createTime: Long,
    val isHidden: Int,
    val remark: String,
    val presetIdentifyEnable: Int,
    val presetMotionSensorType: Int,
    val presetPushType: Int,

    val t1TimeSteps: Int = 0,
    var t1TimeUnit: Int = 0,

    var t2TimeSteps: Int = 0,
    var t2TimeUnit: Int = 0
)
