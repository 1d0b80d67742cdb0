/*
 * Binds each row of the zone selector list from a SelectorSigPublisherBaen. A row with a
 * sigPublisher shows that zone's picture, name and light count. A row without one stands for all
 * zones and shows a fixed picture with bold text. isAllChecked is set by the owning screen and
 * only changes the background of zone rows, graying them while all zones are chosen. Because rows
 * are recycled, convert sets the typeface, end drawable and background on both paths, so one kind
 * of row never keeps the other's look.
 */
package com.lanlelix.sig.setting.gateway.setting

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SelectorSigPublisherBaen
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.widget.ImageCheckBox

/**
 * @param isAllChecked 是否全选
 */
class GatewayFuncGroupListAdapter(
    data: MutableList<SelectorSigPublisherBaen>,
    var isAllChecked: Boolean
) : BaseQuickAdapter<SelectorSigPublisherBaen, BaseViewHolder>(
    R.layout.item_gateway_func_group_list,
    data
) {
    override fun convert(holder: BaseViewHolder, item: SelectorSigPublisherBaen) {
        val roomTitleTv = holder.getView<TextView>(R.id.tv_room_name)
        val lightCountTv = holder.getView<TextView>(R.id.tv_light_count)
        val checkBox = holder.getView<ImageCheckBox>(R.id.icb_item)
        val imageView = holder.getView<ImageView>(R.id.iv_room_image)

        // Checkbox state is taken from the item on every bind, so toggling the item's flag and
        // refreshing the list is what changes it.
        checkBox.isChecked = item.isChecked
        item.sigPublisher?.let {
            // With no custom image, a built-in picture is used, picked by indexing roomDefaultPic
            // with imageType.
            if (it.image.isNullOrEmpty()) {
                GlideUtils.load(
                    AppInitUtil.roomDefaultPic[it.imageType],
                    imageView
                )
            } else {
                GlideUtils.load(it.image, imageView)
            }
            roomTitleTv.text = it.name
            lightCountTv.text = item.lightCount.toString()
            roomTitleTv.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            val drawable = ContextCompat.getDrawable(context, R.mipmap.light)
            // Bounds must be set by hand because setCompoundDrawables draws a drawable only within
            // its bounds; this gives a 20dp square icon after the count.
            drawable!!.setBounds(
                0,
                0,
                ConvertUtils.dp2px(20f),
                ConvertUtils.dp2px(20f)
            )
            lightCountTv.setCompoundDrawables(null, null, drawable, null)
            if (isAllChecked) {
                holder.setBackgroundColor(
                    R.id.ll_item,
                    ContextCompat.getColor(context, R.color.gray_ripple_50)
                )
            } else {
                holder.setBackgroundColor(
                    R.id.ll_item,
                    ContextCompat.getColor(context, R.color.white)
                )
            }
        } ?: let {

            GlideUtils.load(R.mipmap.room11, imageView)
            roomTitleTv.text = context.getString(R.string.HY_GatewayFuncControlAllZones)
            lightCountTv.text = context.getString(R.string.HY_AllDevice)
            roomTitleTv.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            lightCountTv.setCompoundDrawables(null, null, null, null)
            holder.setBackgroundColor(
                R.id.ll_item,
                ContextCompat.getColor(context, R.color.white)
            )
        }
    }

}
