/*
 * A sectioned list adapter that shows groups or rooms under header rows and marks the one entry
 * whose address equals selectAddress. Each item bind renders the name with its node count, sets a
 * non-clickable check box, and copies the matching entry's name into selectName. The bind also
 * reports to the hosting activity whether the all-lights address is the current selection.
 * clearSelectNameNotify resets selectName and can change the address; selectName is filled in
 * again only as rows are rebound.
 */
package com.lanlelix.sig.scene.create.selectlight

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SelectGroupOrRoomBean
import com.lanlelix.sig.bean.SelectGroupOrRoomContentBean
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox

/**
 * selectAddress is the single address treated as chosen, and callers may reassign it directly.
 */
class SelectGroupOrRoomAdapter(layoutId: Int, headResId: Int, listData: MutableList<SelectGroupOrRoomBean>, var selectAddress: Int) :
    BaseSectionQuickAdapter<SelectGroupOrRoomBean, BaseViewHolder>(headResId, listData) {
    /**
     * Starts as the not-set label and takes a row's name only while a matching row is being bound.
     */
    var selectName: String = MyApplication.getInstance().getString(R.string.HY_NotSet)
    init {
        setNormalLayout(layoutId)
        // Row clicks reach the adapter's child-click listener through this container id.
        addChildClickViewIds(R.id.ll_select_group_or_room_item)

    }

    override fun convertHeader(helper: BaseViewHolder, item: SelectGroupOrRoomBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    @SuppressLint("NotifyDataSetChanged")
    public fun clearSelectNameNotify(address: Int? = null, needNotify: Boolean = true) {
        if (address != null) {
            selectAddress = address
        }
        selectName = MyApplication.getInstance().getString(R.string.HY_NotSet)
        // Without a notify, check boxes keep their old state and selectName stays at the not-set
        // label until rows are rebound.
        if (needNotify)
            this.notifyDataSetChanged()
    }
    override fun convert(helper: BaseViewHolder, item: SelectGroupOrRoomBean) {
        helper.setText(
            R.id.tv_select_group_or_room_name_count,
            "${item.t!!.publisherOrLightName}" + if (item.t!!.nodeCount == -1) "" else "(${item.t!!.nodeCount})"
        )
        val icbSelectGroupOrRoomAll = helper.getView<ImageCheckBox>(R.id.icb_select_group_or_room_all)
        // The box only reflects state, so taps go to the registered row container instead.
        icbSelectGroupOrRoomAll.isClickable = false
        if (item.t!!.address == selectAddress) {
            icbSelectGroupOrRoomAll.isChecked = true
            selectName = item.t!!.publisherOrLightName
        } else {
            icbSelectGroupOrRoomAll.isChecked = false
        }
        // 65277 is the address that stands for all lights
        if (selectAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
            if (context is SelectGroupOrRoomActivity) {
                (context as SelectGroupOrRoomActivity).setAllIsCheck(true)
            }else if (context is SimpleSelectObjectActivity) {
                (context as SimpleSelectObjectActivity).setAllIsCheck(true)
            }
            // This overrides any name copied from a matching row while the all-lights address is
            // selected.
            selectName = context.getString(R.string.HY_AllLights)
        }else {
            if (context is SelectGroupOrRoomActivity) {
                (context as SelectGroupOrRoomActivity).setAllIsCheck(false)
            }else if (context is SimpleSelectObjectActivity) {
                (context as SimpleSelectObjectActivity).setAllIsCheck(false)
            }
        }
        if (context is SelectGroupOrRoomActivity) {
            (context as SelectGroupOrRoomActivity).setAllIsCheck(selectAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS)
        }else if (context is SimpleSelectObjectActivity) {
            (context as SimpleSelectObjectActivity).setAllIsCheck(selectAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS)
        }
    }

}
