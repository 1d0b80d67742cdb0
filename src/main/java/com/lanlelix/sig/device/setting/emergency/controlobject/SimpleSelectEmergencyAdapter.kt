/*
 * Backs a two-level list for choosing an emergency control target. Title nodes render full-width
 * through BaseTitleProvider and room emergency child nodes through
 * SimpleSelectEmergencyChildProvider. getItemType maps each node class to the view type its
 * provider declares, so the two must stay in step.
 */
package com.lanlelix.sig.device.setting.emergency.controlobject

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN

class SimpleSelectEmergencyAdapter(nList: MutableList<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {
    var simpleSelectEmergencyChildProvider: SimpleSelectEmergencyChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())

        // This field holds the same provider instance that is registered on the next line, so it
        // can be reached after construction.
        simpleSelectEmergencyChildProvider = SimpleSelectEmergencyChildProvider()
        addNodeProvider(simpleSelectEmergencyChildProvider!!)


    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // ExpandTitleN maps to 0 and RoomEmergencyChildN to 1. Any other node class yields -1, and
        // no provider registered here declares -1.
        return when (node) {
            is ExpandTitleN -> {
                0
            }
            is RoomEmergencyChildN -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
