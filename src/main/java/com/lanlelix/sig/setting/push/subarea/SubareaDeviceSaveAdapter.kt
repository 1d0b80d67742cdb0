/*
 * Lists devices being saved or synced, each with a send state, and shows a group tip above the
 * first row of each run of equal syncType. A syncType of 0 shows one tip string and any other
 * value shows another. isSuccess picks the state: 0 shows the sending progress, 1 shows retry with
 * the message, 2 shows the success icon with the message, and any other value hides all three.
 */
package com.lanlelix.sig.setting.push.subarea

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SubareaDeviceSyncBean

class SubareaDeviceSaveAdapter(data: MutableList<SubareaDeviceSyncBean>) :
    BaseQuickAdapter<SubareaDeviceSyncBean, BaseViewHolder>(
        R.layout.item_send_patch_message, data
    ) {
    override fun convert(holder: BaseViewHolder, item: SubareaDeviceSyncBean) {
        var title: String = context.getString(R.string.HY_NeedSaveDevice)
        title = if (item.syncType == 0) context.getString(R.string.HY_DeviceForSetting) else title
        holder.setText(R.id.tv_item_tip, title)

        // Each row compares its syncType with the row before it, so the list must be ordered by
        // syncType for every group to get exactly one tip; types [0, 0, 1] show tips at positions
        // 0 and 2.
        val position: Int = getItemPosition(item)

        if (position == 0) {
            holder.setGone(R.id.tv_item_tip, false)
        } else {
            if (getItem(position - 1).syncType != item.syncType) {
                holder.setGone(R.id.tv_item_tip, false)
            } else {
                holder.setGone(R.id.tv_item_tip, true)
            }
        }

        holder.setText(R.id.tv_item_title, item.name)

        // The success progress is hidden and the error text cleared first, so a recycled view
        // keeps no earlier row's message; states 0 and other leave the text empty.
        holder.setGone(R.id.pb_item_success_progress, true)
        holder.setText(R.id.tv_item_err, "")
        if (item.isSuccess == 1) {
            holder.setGone(R.id.pb_item_sending, true)
            holder.setGone(R.id.iv_send_success, true)
            holder.setGone(R.id.tv_item_send_retry, false)
            holder.setText(R.id.tv_item_err, item.msg)
        } else if (item.isSuccess == 2) {
            holder.setGone(R.id.tv_item_send_retry, true)
            holder.setGone(R.id.pb_item_sending, true)
            holder.setGone(R.id.iv_send_success, false)
            holder.setText(R.id.tv_item_err, item.msg)
        } else if (item.isSuccess == 0) {
            holder.setGone(R.id.tv_item_send_retry, true)
            holder.setGone(R.id.pb_item_sending, false)
            holder.setGone(R.id.iv_send_success, true)
        } else {
            holder.setGone(R.id.tv_item_send_retry, true)
            holder.setGone(R.id.pb_item_sending, true)
            holder.setGone(R.id.iv_send_success, true)
        }
    }
}
