/*
 * Shows room headers and their light rows as one node list. Header nodes map to type 0 and light
 * nodes to type 1, which matches `RoomLightProvider`'s `itemViewType`. The same selection flags go
 * to both providers.
 */
package com.lanlelix.sig.device.setting.light.changedriver

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN

/**
 * With the defaults, as the activity uses it, several lights can be selected and selection can be
 * changed.
 */
class ChangeDriverAdapter constructor(nList: MutableList<BaseNode>, isOnlyOneSelect: Boolean = false, isCanChangeSelect: Boolean = true): BaseNodeAdapter(nList) {


    init {
        addFullSpanNodeProvider(RoomTitleProvider(isOnlyOneSelect, isCanChangeSelect))
        addNodeProvider(RoomLightProvider(isOnlyOneSelect, isCanChangeSelect))
    }


    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is ExpandRoomDeviceTitleN) {
            0
        } else if (node is RoomDeviceChildN) {
            1
        } else {
            -1
        }
    }
}
