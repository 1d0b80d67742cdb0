/*
 * Binds a room header row with the publisher's name, the indicator handled by the base class, and
 * a checkbox for the room's isSelect. Toggling that checkbox copies its value to every child
 * element of the room. It then refreshes the rows that follow the header. In single-select mode
 * the checkbox is hidden, so a whole room cannot be selected at once.
 */
package com.lanlelix.sig.device.simpleemergency

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandRoomEmergencyTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.lanlelix.sig.widget.ImageCheckBox

class RoomEmergencyTitleProvider(private var isOnlyOneSelect: Boolean = false) :
    BaseTitleIndicatorNodeProvider(R.id.iv_room_motion_sensor_title_indicator) {
    override val layoutId: Int get() {
        return R.layout.item_room_montion_sensor_title
    }

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        // The base class is bound first; its constructor received the indicator view id.
        super.convert(helper, baseNode)
        val data = baseNode as ExpandRoomEmergencyTitleN

        val titleBean = data.titleBean
        helper.setText(R.id.tv_room_motion_sensor_title_name, titleBean.homeRoomBean.sigPublisher!!.name)
        val imageCheckBox = helper.getView<ImageCheckBox>(R.id.icb_room_motion_sensor_title_select)
        // INVISIBLE keeps the checkbox's space in the row, so header text lines up the same in
        // both modes.
        if(isOnlyOneSelect){
            imageCheckBox.visibility=View.INVISIBLE
        }

        // This restores the stored state on each bind, so recycled header views show the right
        // value.
        imageCheckBox.isChecked = titleBean.isSelect
        helper.setText(R.id.tv_room_motion_sensor_title_name, titleBean.homeRoomBean.sigPublisher!!.name)
        imageCheckBox.setOnCheckedChangeListener { _, isChecked ->
            titleBean.isSelect = isChecked
            for (node in baseNode.childNode!!) {
                val childN = node as RoomEmergencyChildN
                // Select/deselect all child nodes
                childN.isSelect = isChecked
            }
            // This redraws the rows directly after the header, one per child. For example, a
            // header at position 3 with 4 children redraws positions 4 to 7.
            getAdapter()!!.notifyItemRangeChanged(helper.layoutPosition + 1, baseNode.childNode!!.size)
        }
        helper.getView<LinearLayout>(R.id.ll_room_motion_sensor_title).setOnClickListener {

        }

    }


    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
    }
}
