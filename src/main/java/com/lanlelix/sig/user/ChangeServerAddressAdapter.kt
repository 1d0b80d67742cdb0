package com.lanlelix.sig.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R

/**
 * The custom server addresses used before, newest first; each row shows one URL.
 */
class ChangeServerAddressAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_change_server_url, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item_tv, item)
    }
}
