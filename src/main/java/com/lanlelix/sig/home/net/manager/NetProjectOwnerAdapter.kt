/*
 * Binds a list of projects, showing each project's network count and a selection checkbox. A
 * project marked as owned gets a "Belong" suffix, a gray background and a hidden checkbox, and
 * every other project gets a white background and a visible checkbox.
 */
package com.lanlelix.sig.home.net.manager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.NetProjectOwnerBean
import com.lanlelix.sig.widget.ImageCheckBox

class NetProjectOwnerAdapter(data: MutableList<NetProjectOwnerBean>?) :
    BaseQuickAdapter<NetProjectOwnerBean, BaseViewHolder>(
        R.layout.item_net_project_owner,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: NetProjectOwnerBean) {
        holder.setText(R.id.tv_network_count, item.networkCount.toString())
        // Each branch sets the text, checkbox visibility and background, so a recycled row never
        // keeps the owned-project styling.
        if (!item.isOwner) {
            holder.setText(R.id.tv_project_name, item.project.name)
            holder.setVisible(R.id.icb_select_owner, true)
            holder.setBackgroundResource(R.id.ll_item, R.color.white)
        } else {
            holder.setText(
                R.id.tv_project_name,
                item.project.name + "(" + context.getString(R.string.HY_Belong) + ")"
            )
            holder.setVisible(R.id.icb_select_owner, false)
            holder.setBackgroundResource(R.id.ll_item, R.color.gray_ripple_50)
        }
        // This runs for owned rows too, so a hidden checkbox still mirrors isChecked.
        holder.getView<ImageCheckBox>(R.id.icb_select_owner).setChecked(item.isChecked)
    }
}
