/*
 * Binds each deleted network to a row that shows its name, its deletion time and a status icon.
 * The icon is visible only when the entry's selected flag is set. The activity changes that flag
 * and calls notifyDataSetChanged to refresh the icons.
 */
package com.lanlelix.sig.home.net

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.DeletedNetwork

class RecoverNetworkAdapter(data: MutableList<DeletedNetwork>) :
    BaseQuickAdapter<DeletedNetwork, BaseViewHolder>(R.layout.item_deleted_network, data) {
    override fun convert(holder: BaseViewHolder, item: DeletedNetwork) {
        holder.setText(R.id.tv_deleted_network_name, item.name)
        // deleteTime is read as seconds and multiplied by 1000 for TimeUtils, so 1700000000
        // becomes 1700000000000 ms before being formatted.
        holder.setText(
            R.id.tv_deleted_network_time,
            context.getString(R.string.HY_NetworkDeleteTime) + ":" + TimeUtils.millis2String(
                item.deleteTime * 1000L,
                "yyyy-MM-dd HH:mm"
            )
        )

        // Rows are recycled, so the icon is set both ways on every bind rather than only shown for
        // the selected item.
        holder.setVisible(R.id.iv_deleted_network_status, item.selected)
    }
}
