/*
 * Binds one element row, with its name and a checkbox that shows and writes the node's isSelect
 * flag. In single-select mode, checking a row first clears isSelect on every child of every node
 * in the adapter's data. It then redraws the list if anything changed, so at most one element
 * stays selected.
 */
package com.lanlelix.sig.device.simpleemergency

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.lanlelix.sig.widget.ImageCheckBox

class RoomEmergencyChildProvider(val isOnlyOneSelect: Boolean) :
    BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_room_emergency_list
    }

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val data = baseNode as RoomEmergencyChildN
        val imageCheckBox = helper.getView<ImageCheckBox>(R.id.icb_room_emergency_child_select)
        imageCheckBox.isChecked = data.isSelect
        helper.setText(
            R.id.tv_room_emergency_child_name,
            data.emergencyElement.name
        )
        imageCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // Only one child may be selected: clear every other selection first
            if (isOnlyOneSelect && isChecked) {
                // Tracks whether any flag actually flipped, so the full refresh is skipped when
                // nothing was selected before.
                var isNeedNotify = false
                // Children are reached through each top-level node's childNode list, not through
                // the flat rows.
                for (node in getAdapter()!!.data) {
                    if (node.childNode != null) {
                        for (child in node.childNode!!) {
                            val childN = child as RoomEmergencyChildN
                            if (childN.isSelect) {
                                childN.isSelect = false
                                isNeedNotify = true
                            }
                        }
                    }
                }
                // A full refresh is used because the cleared rows may sit anywhere in the list,
                // under any room.
                if (isNeedNotify) {
                    getAdapter()!!.notifyDataSetChanged()
                }
            }
            // This is set after the clearing loop. If this row was already selected, the loop
            // cleared it too, and this line makes it the one selected element.
            data.isSelect = isChecked
        }
    }


}
