/*
 * Binds a room title row with the room's name and motion sensor count, plus a select-all checkbox
 * when selectState is 1. Toggling the box stores the state on the title and copies it to every
 * active child (activeType not 0), then refreshes the rows after the title so the child provider
 * redraws them.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.widget.ImageCheckBox

class SelectorMotionSensorTitleProvider(private var selectState:Int) : BaseTitleIndicatorNodeProvider(R.id.iv_room_motion_sensor_title_indicator) {
    override val layoutId: Int
        get() = R.layout.item_room_montion_sensor_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val titleBean = (baseNode as ExpandRoomMotionSensorTitleN).titleBean

        // A name Hall with a count of 3 shows as Hall(3).
        helper.setText(R.id.tv_room_motion_sensor_title_name, titleBean.homeRoomBean.sigPublisher!!.name + "(${titleBean.homeRoomBean.motionSensorCount})")
        val icbSelect =helper.getView<ImageCheckBox>(R.id.icb_room_motion_sensor_title_select)
        if (selectState ==1){
            icbSelect.visibility=View.VISIBLE
            icbSelect.isChecked =titleBean.isSelect
            icbSelect.setOnCheckedChangeListener { _, isChecked ->
                titleBean.isSelect=isChecked
                val n =baseNode as ExpandRoomMotionSensorTitleN
                val items =n.childNode!!
                items.forEach{
                    if (it is RoomMotionSensorChildN) {
                        // Inactive children keep their isSelect, matching the child provider,
                        // which never lets them be selected.
                        if (it.motionSensorElement!!.activeType!=0)it.isSelect =isChecked
                    }
                }
                // The range starts right after the title and spans its child count, so it covers
                // the children only when they are expanded directly below it.
                getAdapter()!!.notifyItemRangeChanged(helper.layoutPosition + 1, n.childNode!!.size)
            }
        }else//非选择要求时隐藏选择图标
        icbSelect.visibility=View.INVISIBLE
    }
}
