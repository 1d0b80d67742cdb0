/*
 * Shows emergency elements grouped under their rooms as a two-level node list. Room title nodes
 * and element child nodes each go to their own provider by item type, and both providers get the
 * single-select flag.
 */
package com.lanlelix.sig.device.simpleemergency

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandRoomEmergencyTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN

class RoomEmergencyAdapter(nList: MutableList<BaseNode>, isOnlyOneSelect: Boolean = false) :
    BaseNodeAdapter(nList) {
    init {
        addFullSpanNodeProvider(RoomEmergencyTitleProvider(isOnlyOneSelect))
        addNodeProvider(RoomEmergencyChildProvider(isOnlyOneSelect))

    }

    /**
     * Child nodes must map to 1 because RoomEmergencyChildProvider declares itemViewType 1. Any
     * other node kind gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val baseNode = data[position]
        return when (baseNode) {
            is ExpandRoomEmergencyTitleN -> {
                0
            }
            is RoomEmergencyChildN -> {
                1
            }
            else -> -1
        }
    }
}
