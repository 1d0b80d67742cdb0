/*
 * Binds each product configuration to one row of the item_ncs_config layout, showing its picture,
 * product name, an id and version line, and a selection highlight. The adapter only reads each
 * item's isSelected flag and never changes it. Whatever code toggles selection must update the
 * data and refresh the row.
 */
package com.lanlelix.sig.device.scan

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.util.GlideUtils

class ScanNCSUpgradeConfigAdapter(data: MutableList<NCSMngProductConfigBean>) :
    BaseQuickAdapter<NCSMngProductConfigBean, BaseViewHolder>(
        R.layout.item_ncs_config,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: NCSMngProductConfigBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // Set visible on every bind, because recycled rows reuse their views.
        imageView.visibility = View.VISIBLE
        GlideUtils.loadDeviceInfo(item.picture, imageView)

        // For example, organizeId 3 and myId 5 give a memo of "3.5.<hardware>" and a PC of (3 shl
        // 16) + 5 = 196613.
        holder.setText(R.id.tv_title, item.productName)
        // PC value: organize id in the high 16 bits, own id added below
        holder.setText(
            R.id.tv_memo,
            item.organizeId.toString() + "." + item.myId + "." + item.hardwareVersion + " \nPC:" + ((item.organizeId shl 16) + item.myId)
        )

        // Both branches set the check icon and the background, so a reused row never keeps the
        // previous item's look.
        if (item.isSelected) {
            holder.setGone(R.id.iv_selected, false)
            holder.setBackgroundColor(
                R.id.ll_item,
                ContextCompat.getColor(context, R.color.theme_color_10)
            )
        } else {
            holder.setGone(R.id.iv_selected, true)
            holder.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_white)
        }
    }
}
