/*
 * Binds a room header. `super.convert` handles the expand indicator for the given view id, and the
 * checkbox mirrors `titleBean.isSelect`. Toggling it sets every non-disabled child of that room to
 * 1 or 0 and redraws the rows that follow the header. Its constructor defaults are both false, but
 * the adapter always passes its own flags.
 */
package com.lanlelix.sig.device.setting.light.changedriver

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.widget.ImageCheckBox

class RoomTitleProvider(private var isOnlyOneSelect: Boolean = false, private var isCanChangeSelect: Boolean = false) :
        BaseTitleIndicatorNodeProvider(R.id.iv_room_title_indicator) {

    override val layoutId: Int
        get() = R.layout.item_room_title

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        super.convert(helper, data)
        val item = data as ExpandRoomDeviceTitleN
        val titleBean = item.titleBean
        helper.setText(R.id.tv_room_title_name, titleBean.homeRoomBean.sigPublisher!!.name)
        val icb_room_title_select = helper.getView<ImageCheckBox>(R.id.icb_room_title_select)
        // In single-select mode the select-all box is hidden but still takes up its space.
        if (isOnlyOneSelect)
            icb_room_title_select.visibility = View.INVISIBLE
        icb_room_title_select.setChecked(titleBean.isSelect)
        helper.setText(R.id.tv_room_title_name, titleBean.homeRoomBean.sigPublisher!!.name)
        if (!isCanChangeSelect) {
            icb_room_title_select.setOnClickListener(null)
        }
        icb_room_title_select.setOnCheckedChangeListener { buttonView, isChecked ->
            titleBean.isSelect = isChecked
            for (n in (item.childNode as List<RoomDeviceChildN>)) {
                if (n.selectCode != -1)
                    n.selectCode = (if (isChecked) 1 else 0)
            }
            // The redraw assumes the children sit right after the header in the adapter list. For
            // example, a header at position 3 with 4 children redraws positions 4 to 7.
            getAdapter()!!.notifyItemRangeChanged(helper.layoutPosition + 1, item.childNode!!.size)
        }
        // The empty listener makes the title row clickable, but a tap does nothing.
        helper.getView<LinearLayout>(R.id.ll_room_title).setOnClickListener(View.OnClickListener {
        })
    }

    /**
     * A header tap runs nothing here, and the base `onClick` is not called.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
    }

}
