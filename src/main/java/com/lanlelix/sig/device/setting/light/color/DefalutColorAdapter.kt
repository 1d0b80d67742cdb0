/*
 * Shows a list of color strings, painting each row's view with the color parsed from its string.
 */
package com.lanlelix.sig.device.setting.light.color

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R

class DefalutColorAdapter(colors: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_default_color, colors) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Color.parseColor throws IllegalArgumentException on any string it cannot parse.
        holder.setBackgroundColor(R.id.tv_defalut_color, Color.parseColor(item))
    }

}
