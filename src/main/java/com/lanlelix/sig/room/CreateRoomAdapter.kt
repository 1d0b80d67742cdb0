/*
 * Shows a grid of room pictures, each with a title, and highlights one selected row. Each picture
 * comes from the item's own image path, else from imgs indexed by imageType, else a default
 * picture. selectPosition is the shared state: setSelect sets it, while changeItemName and
 * changePic edit the item at that index, so they need a valid selection first.
 */
package com.lanlelix.sig.room

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SelectPictureTitleBean
import com.lanlelix.sig.util.GlideUtils

class CreateRoomAdapter(layoutResId: Int, data: MutableList<SelectPictureTitleBean>, imgs: Array<Int>) :
    BaseQuickAdapter<SelectPictureTitleBean, BaseViewHolder>(layoutResId, data) {
    val imgs: Array<Int> = imgs
    var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: SelectPictureTitleBean) {
        if (!TextUtils.isEmpty(item.image)) {
            GlideUtils.load(item.image, helper.getView<ImageView>(R.id.iv_item_create_room))
        } else if (item.imageType >= 0 && item.imageType <= imgs.size - 1) {
            GlideUtils.load(imgs[item.imageType], helper.getView<ImageView>(R.id.iv_item_create_room))
        } else {
            GlideUtils.load(R.mipmap.other_room, helper.getView<ImageView>(R.id.iv_item_create_room))
        }
        helper.setText(R.id.tv_item_create_room, item.title)
        // The background view and the theme-coloured title appear only on the row whose position
        // equals selectPosition, so -1 highlights no row.
        helper.setGone(R.id.v_create_room_background, selectPosition != helper.layoutPosition)
        helper.setTextColor(
            R.id.tv_item_create_room,
            context.resources.getColor(if (selectPosition != helper.layoutPosition) R.color.black else R.color.theme_color)
        )
    }

    fun setSelect(position: Int) {
        // The position is clamped: negatives become -1, and with 5 items 9 becomes 4. With no
        // items every position gives -1.
        selectPosition = when {
            position < 0 ->
                -1
            position > data.size - 1 ->
                data.size - 1
            else ->
                position
        }
        // Every row is redrawn because both the old and the new selected rows change their look.
        notifyDataSetChanged()
    }

    fun changeItemName(name: String) {
        data[selectPosition].title = name
        notifyDataSetChanged()
    }

    fun changePic(patch: String) {
        data[selectPosition].image = patch
        notifyDataSetChanged()
    }
}
