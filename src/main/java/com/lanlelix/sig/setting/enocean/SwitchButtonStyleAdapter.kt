/*
 * Shows the switch button style icons, tinting the one whose type equals currentStyle with the
 * theme color and the others gray.
 */
package com.lanlelix.sig.setting.enocean

import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SwitchButtonStyleBean

class SwitchButtonStyleAdapter(dataList: MutableList<SwitchButtonStyleBean>, currentStyle:Int) :
    BaseQuickAdapter<SwitchButtonStyleBean, BaseViewHolder>(
        R.layout.item_switch_button_style, dataList
    ) {
    /**
     * This is set from the constructor argument in init. A later change shows only after the rows
     * are bound again, for example after notifyDataSetChanged.
     */
    var currentStyle = 0

    init {
        this.currentStyle =  currentStyle
    }

    override fun convert(holder: BaseViewHolder, item: SwitchButtonStyleBean) {
        val iconIV = holder.getView<ImageView>(R.id.iv_switch_button_style)

        iconIV.setImageResource(item.icon)

        if (item.type == currentStyle){
            iconIV.imageTintList = AppCompatResources.getColorStateList(context, R.color.theme_color)
        } else {
            iconIV.imageTintList = AppCompatResources.getColorStateList(context, R.color.gray)
        }
    }

}
