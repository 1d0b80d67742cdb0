/*
 * Binds one light row from its node's `selectCode`: -1 means disabled (touch intercepted,
 * unchecked), 0 means unchecked and 1 means checked. The checkbox listener writes the state back
 * into the node, so the node stays the source that the activity's save reads. In single-select
 * mode, checking a row first clears every other selected child across all rooms.
 */
package com.lanlelix.sig.device.setting.light.changedriver

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.InterceptTouchLL

class RoomLightProvider(val isOnlyOneSelect: Boolean, var isCanChangeSelect: Boolean) : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_light_list

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val intercept_room = helper.getView<InterceptTouchLL>(R.id.intercept_room)
        val icb_room_child_select = helper.getView<ImageCheckBox>(R.id.icb_room_child_select)
        val n = baseNode as RoomDeviceChildN
        // Any other code leaves the checkbox and intercept as the recycled view last had them.
        when (n.selectCode) {
            -1 -> {
                intercept_room.setIntercept(true)
                icb_room_child_select.setChecked(false)
            }
            0 -> {
                icb_room_child_select.setChecked(false)
                intercept_room.setIntercept(false)
            }
            1 -> {
                icb_room_child_select.setChecked(true)
                intercept_room.setIntercept(false)
            }
        }
        helper.setText(R.id.tv_room_child_name, n.lightElement.name)
        helper.setTextColor(R.id.tv_room_child_name, ContextCompat.getColor(context, R.color.black))
        helper.setBackgroundColor(R.id.intercept_room, ContextCompat.getColor(context, R.color.white))
        icb_room_child_select.setEnabled(true)
        if (!isCanChangeSelect) {
            icb_room_child_select.setOnClickListener(null)
        }
        // A new listener is set on each bind and captures the current node, so a recycled view
        // writes to the node it now shows.
        icb_room_child_select.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isOnlyOneSelect && isChecked) {
                var isSet = false
                // This walks every header's full child list, not just the visible rows. Nodes
                // without children are skipped, and every child is assumed to be a
                // `RoomDeviceChildN`.
                for (node in getAdapter()!!.data) {
                    if (node.childNode == null)
                        continue
                    for (childNode in node.childNode!!) {
                        if ((childNode as RoomDeviceChildN).selectCode == 1) {
                            childNode.selectCode = 0
                            isSet = true
                        }
                    }
                }
                if (isSet)
                    // A full refresh runs only if something was actually cleared.
                    getAdapter()!!.notifyDataSetChanged()
            }
            // Disabled rows (-1) never change code, even when checked.
            if (n.selectCode != -1)
                n.selectCode = (if (isChecked) 1 else 0)
        }
    }
}
