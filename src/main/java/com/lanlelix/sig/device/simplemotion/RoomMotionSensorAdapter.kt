/*
 * Builds a two-level list of rooms and their motion sensors on BaseNodeAdapter, with one provider
 * for room headers and one for sensor rows, both given the same single-selection flag. getItemType
 * gives title nodes EXPAND_TYPE and child nodes NORMAL_TYPE, which is the type the child provider
 * declares.
 */
package com.lanlelix.sig.device.simplemotion

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN

class RoomMotionSensorAdapter(nList:MutableList<BaseNode>,isOnlyOneSelect:Boolean = false): BaseNodeAdapter(nList) {

    init {
        addFullSpanNodeProvider(RoomMotionSensorTitleProvider(isOnlyOneSelect))
        addNodeProvider(RoomMotionSensorChildProvider(isOnlyOneSelect))
    }


    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if(node is ExpandRoomMotionSensorTitleN){
            return EXPAND_TYPE
        }else if (node is RoomMotionSensorChildN){
            return NORMAL_TYPE
        }
        // Any other node type gets -1, which is neither EXPAND_TYPE nor NORMAL_TYPE.
        return -1
    }


    companion object{
        const val EXPAND_TYPE =0;
        const val NORMAL_TYPE = 1;
    }
}
