/*
 * Binds one sensor row: the checkbox shows the child node's isSelect and writes it back when
 * toggled, and the two texts come from the node. With single selection on, checking a row first
 * clears isSelect on every child under every title in the adapter's data and redraws the list,
 * then marks this row, so at most one child remains selected.
 */
package com.lanlelix.sig.device.simplemotion

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.widget.ImageCheckBox

class RoomMotionSensorChildProvider(val isOnlyOneSelect:Boolean): BaseNodeProvider() {
    override val itemViewType: Int
        get() = RoomMotionSensorAdapter.NORMAL_TYPE
    override val layoutId: Int
        get() = R.layout.item_room_motion_sensor_list

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        var n = baseNode as  RoomMotionSensorChildN
        var view = helper.getView<ImageCheckBox>(R.id.icb_room_motion_sensor_child_select)
        view.isChecked= n.isSelect
        helper.setText(R.id.tv_room_motion_sensor_child_name,n.motionSensorElement.name)
            .setText(R.id.tv_room_motion_sensor_control_object,n.controlName)
        view.setOnCheckedChangeListener({
            compoundButton, isChecked ->
            // single selection: clear every other selected child first
            if(isOnlyOneSelect&&isChecked){

                var adapter =getAdapter()!!
                var nList = adapter.data
                var isNeedUpdate = false
                for(node in nList){
                    // Nodes without children are skipped, and every child found is cast to
                    // RoomMotionSensorChildN, so titles may hold only that child type.
                    if(node.childNode==null){
                        continue
                    }
                    var expandChildList = node.childNode!!
                    for(child in expandChildList){
                        var childN = child as RoomMotionSensorChildN
                        if(childN.isSelect){
                            childN.isSelect = false
                            isNeedUpdate =true
                        }
                    }
                }
                if(isNeedUpdate){
                    adapter.notifyDataSetChanged()
                }
            }
            // This runs after the clearing pass, so only this row ends up selected; unchecking a
            // row simply clears its own flag.
            n.isSelect = isChecked
        })
    }
}
