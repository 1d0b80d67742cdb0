/*
 * Binds a room header: it shows the room name from the title bean and a checkbox whose toggle is
 * copied to the title bean and to every child sensor node. It then redraws the rows just below the
 * header. In single-selection mode the checkbox is made invisible, so the user cannot select a
 * whole room at once, but it still takes up its space.
 */
package com.lanlelix.sig.device.simplemotion

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.widget.ImageCheckBox

class RoomMotionSensorTitleProvider(private var isOnlyOneSelect:Boolean =false):BaseTitleIndicatorNodeProvider(R.id.iv_room_motion_sensor_title_indicator) {
    override val layoutId: Int
        get() = R.layout.item_room_montion_sensor_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)

        var nBean = baseNode as ExpandRoomMotionSensorTitleN


        var titleBean  =nBean.titleBean
        helper.setText(R.id.tv_room_motion_sensor_title_name,titleBean.homeRoomBean.sigPublisher!!.name)
        var iCheckBoxView = helper.getView<ImageCheckBox>(R.id.icb_room_motion_sensor_title_select)
        // INVISIBLE rather than GONE keeps the header layout the same; nothing here sets it back
        // to visible.
        if(isOnlyOneSelect){
            iCheckBoxView.visibility=View.INVISIBLE
        }
        iCheckBoxView.isChecked = titleBean.isSelect
        helper.setText(R.id.tv_room_motion_sensor_title_name,titleBean.homeRoomBean.sigPublisher!!.name)
        iCheckBoxView.setOnCheckedChangeListener({
            compoundButton, isChecked ->

            titleBean.isSelect = isChecked
            nBean.childNode!!.forEach {
                (it as RoomMotionSensorChildN).isSelect = isChecked
            }
            // Redraws the positions from layoutPosition+1 over the child count, which are this
            // room's rows when it is expanded. For example, a header at 2 with 3 sensors redraws
            // positions 3 to 5.
            getAdapter()!!.notifyItemRangeChanged(helper.layoutPosition+1,nBean.childNode!!.size)
        })

        helper.getView<LinearLayout>(R.id.ll_room_motion_sensor_title).setOnClickListener({
        })
    }


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {

    }


}
