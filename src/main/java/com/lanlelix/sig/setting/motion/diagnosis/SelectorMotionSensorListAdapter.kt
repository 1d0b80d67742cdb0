/*
 * Shows room title nodes (type 0, full span) and motion-sensor child nodes (type 1) in one list,
 * each bound by its provider; selectState defaults to 1 and is handed to both providers to turn
 * selection on.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN

class SelectorMotionSensorListAdapter (nList:MutableList<BaseNode>,selectState:Int=1):BaseNodeAdapter(nList){
    init {
        addFullSpanNodeProvider(SelectorMotionSensorTitleProvider(selectState))
        addNodeProvider(SelectorMotionSensorChildProvider(selectState))
    }
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node=data[position]
        return when{
            node is ExpandRoomMotionSensorTitleN->0
            node is RoomMotionSensorChildN-> 1
            else->-1
        }
    }
}
