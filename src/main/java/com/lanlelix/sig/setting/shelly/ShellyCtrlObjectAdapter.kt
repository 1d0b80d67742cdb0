/*
 * Section adapter for the control-object picker. Header entries show a title, and normal entries
 * show a name, an optional count and a checkbox bound to the entry's selected flag. The activity
 * listens for child clicks on the row container registered here and calls notifyChanged after
 * changing flags.
 */
package com.lanlelix.sig.setting.shelly

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ShellyCtrlBean
import com.lanlelix.sig.widget.ImageCheckBox

class ShellyCtrlObjectAdapter(layoutId: Int, headResId: Int, listData: MutableList<ShellyCtrlBean>) : BaseSectionQuickAdapter<ShellyCtrlBean, BaseViewHolder>(headResId,listData) {
    init {
        setNormalLayout(layoutId)
        addChildClickViewIds(R.id.ll_select_group_or_room_item)
    }
    override fun convertHeader(helper: BaseViewHolder, item: ShellyCtrlBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }
    override fun convert(holder: BaseViewHolder, item: ShellyCtrlBean) {
        val name:String = item.t!!.name
        // A nodeCount of -1 means no count is shown: a count of 3 gives name(3), while -1 gives
        // the name alone.
        val count:String = if(item.t!!.nodeCount==-1) "" else "(" +item.t!!.nodeCount +")"
        holder.setText(R.id.tv_select_group_or_room_name_count, name + count)
        val icb = holder.getView<ImageCheckBox>(R.id.icb_select_group_or_room_all)
        icb.isChecked = item.t!!.selected
        // Writes checkbox changes back to the entry's flag, which the activity reads when it
        // collects the selection.
        icb.setOnCheckedChangeListener { _, b -> item.t!!.selected = b }
    }
    @SuppressLint("NotifyDataSetChanged")
   fun notifyChanged() {
        notifyDataSetChanged()
    }
}
