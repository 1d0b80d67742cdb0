/*
 * Corridor configuration with nested node id lists, scene ids, a start floor and flags; it is
 * Serializable, and allLightInSafe defaults to 0.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class CorridorSettingDetailBean(
    val configId: Int,
    val needZero: Boolean,
    // 过道区域相关node
    val nodesArray: MutableList<MutableList<Int>>,
    val scenesArray: MutableList<Int>,
    // 触发楼层
    var startFloor: Int,
    var t2SceneID: Int,
    var closedLoop: Boolean,// 是否合闸
    var allLightInSafe: Int = 0 //全部灯具安全场景使能
) : Serializable
