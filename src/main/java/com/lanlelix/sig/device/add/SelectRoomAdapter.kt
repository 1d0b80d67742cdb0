/*
 * Binds HomeRoomBean rows for room selection, each with an image, a name, a node count and a check
 * box that cannot be clicked and shows the single selected row. selectPosition holds the chosen
 * index, where -1 means none. setSelect redraws every row, so only one box is checked. A row whose
 * publishAddress equals notSelectRoomId gets a gray background and a hidden check box.
 */
package com.lanlelix.sig.device.add

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.widget.ImageCheckBox

class SelectRoomAdapter(layoutId: Int, data: List<HomeRoomBean>, var notSelectRoomId: Int = -1)
    : BaseQuickAdapter<HomeRoomBean, BaseViewHolder>(layoutId, data.toMutableList()) {
    var selectPosition = -1
    override fun convert(helper: BaseViewHolder, item: HomeRoomBean) {
        // A custom image wins. Otherwise imageType indexes roomDefaultPic, and out-of-range values
        // such as -1, or 5 when the array has 5 entries, fall back to other_room.
        if (!TextUtils.isEmpty(item.sigPublisher!!.image)) {
            GlideUtils.load(item.sigPublisher!!.image, helper.getView<ImageView>(R.id.iv_select_room_item))
        } else {
            if (item.sigPublisher!!.imageType< 0 || item.sigPublisher!!.imageType > AppInitUtil.roomDefaultPic.size-1){
                GlideUtils.load(R.mipmap.other_room, helper.getView<ImageView>(R.id.iv_select_room_item))
            }else{
                GlideUtils.load(AppInitUtil.roomDefaultPic.get(item.sigPublisher!!.imageType), helper.getView<ImageView>(R.id.iv_select_room_item))
            }
        }
        helper.setText(R.id.iv_select_room_item_name, item.sigPublisher!!.name)
            .setText(R.id.iv_select_room_item_number, item.nodeCount.toString())
        val icb = helper.getView<ImageCheckBox>(R.id.icb_select_room_item)
        // The box does not take taps, so a tap reaches the row's item click listener.
        icb.isClickable = false
        icb.isChecked = helper.layoutPosition == selectPosition
        if (data[helper.layoutPosition].sigPublisher!!.publishAddress == notSelectRoomId) {
            helper.setBackgroundResource(R.id.ll_item_select_room, R.color.gray)
                .setGone(R.id.icb_select_room_item, true)
        } else {
            helper.setBackgroundResource(R.id.ll_item_select_room, R.color.white)
                .setGone(R.id.icb_select_room_item, false)
        }
    }

    fun setSelect(position: Int) {
        selectPosition = position
        // Redrawing every row also unchecks the row that was selected before.
        notifyDataSetChanged()
    }

    /**
     * Gives the publishAddress of the selected row, or -1 when no row is selected.
     */
    val selectRoomId: Int
        get() = if (selectPosition != -1) {
            data[selectPosition].sigPublisher!!.publishAddress
        } else -1
}
