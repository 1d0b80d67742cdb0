/*
 * Holds a subarea's settings: name, type, an openIsOff flag, a group publish address, an edit
 * time, four index slots and five zone node lists.
 */
package com.lanlelix.sig.bean

import java.io.Serializable
import java.util.ArrayList

class SubareaParamsBean(
    var name: String,
    var type: Int,
    var openIsOff: Int,
    var nodeGroupPublishAddress: Int,
    var editTime: Long,
    var p1Index: Int = 1,
    var p2Index: Int = 2,
    var p3Index: Int = 3,
    var p4Index: Int = 4,
    var zone1Nodes: ArrayList<Int>,
    var zone2Nodes: ArrayList<Int>,
    var zone3Nodes: ArrayList<Int>,
    var zone4Nodes: ArrayList<Int>,
    var zone5Nodes: ArrayList<Int>
) : Serializable
