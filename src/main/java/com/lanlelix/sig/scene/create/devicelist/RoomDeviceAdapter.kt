/*
 * Lists room titles with their device rows beneath, passing both selection flags to each row
 * provider.
 */
package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.sc.RoomDeviceTitleProvider

class RoomDeviceAdapter(nList:MutableList<BaseNode>, isOnlyOneSelect: Boolean = false, isCanChangeSelect:Boolean=true) : BaseNodeAdapter(nList) {
    init {
        addFullSpanNodeProvider(RoomDeviceTitleProvider(isOnlyOneSelect,isCanChangeSelect))
        addNodeProvider(RoomDeviceChildProvider(isOnlyOneSelect,isCanChangeSelect))
    }
    /**
     * Type 0 goes to the full-span title provider and type 1 to the child provider; -1 has no
     * provider here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ExpandRoomDeviceTitleN -> 0
            is RoomDeviceChildN -> 1
            else -> -1
        }
    }


}
