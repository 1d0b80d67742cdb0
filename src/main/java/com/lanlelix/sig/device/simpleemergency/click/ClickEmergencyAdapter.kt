/*
 * Shows room titles and emergency-device rows in one list by sending each node to its provider,
 * with titles spanning the full width.
 */
package com.lanlelix.sig.device.simpleemergency.click

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN

class ClickEmergencyAdapter(nList: MutableList<BaseNode>) : BaseNodeAdapter(nList) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(ClickEmergencyChildProvider())
    }

    /**
     * RoomEmergencyChildN gets type 1, the value ClickEmergencyChildProvider declares, so those
     * rows bind there; any other unmatched node gets -1, which no provider here registers.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        when (data[position]) {
            is ExpandTitleN -> 0
            is RoomEmergencyChildN -> 1
            else -> -1
        }
}
