/*
 * A sectioned adapter for sensor rows that tracks a single selected adapter position, with -1
 * meaning none. Each bind shows the node name and control object label, and shows a check icon
 * only on the selected row. getSelectLightSensorBean returns that row's item.
 */
package com.lanlelix.sig.scene.create.selectlight

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SelectLightSensorBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean

class SelectLightSensorAdapter(layoutId: Int, headResId: Int,listData: MutableList<SelectLightSensorBean>) :
    BaseSectionQuickAdapter<SelectLightSensorBean, BaseViewHolder>(headResId, listData) {
    /**
     * Counts header rows too, matching indexes into data.
     */
    private var selectPosition = -1
    init {
        setNormalLayout(layoutId)
        addChildClickViewIds(R.id.ll_item_select_light_room_light)
    }

    override fun convertHeader(helper: BaseViewHolder, item: SelectLightSensorBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: SelectLightSensorBean) {
        helper.setText(R.id.tv_select_room_light_name,item.t!!.sigNode!!.name)
        helper.setText(R.id.tv_select_room_light_des,context.getString(R.string.HY_ControlObject) + "：" + item.t!!.controlObjectName)
        // The icon is compared against the row's layout position, which is the same index space
        // that setPosition receives.
        helper.setVisible(R.id.ivSelectLightRoomLight,helper.layoutPosition == selectPosition)
    }

    fun setPosition(position: Int) {
        selectPosition = position
        // A full redraw clears the icon from the previously selected row.
        notifyDataSetChanged()
    }

    fun getSelectLightSensorBean(): SelectLightSensorItemBean? {
        if (selectPosition == -1) {
            return null
        }
        // Returns null for a header row, since header rows have no item.
        return data[selectPosition].t
    }

}
