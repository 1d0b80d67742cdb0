/*
 * Binds one RemoteProject row by setting its name and then styling it by isChecked: theme-colored
 * text on white when checked, black text on window_gray otherwise. Both branches set both the text
 * color and the background color, so a reused row never keeps the styling of the item it showed
 * before.
 */
package com.lanlelix.sig.setting.gateway.remote

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.RemoteProject

class RemoteProjectAdapter(data: MutableList<RemoteProject>) :
    BaseQuickAdapter<RemoteProject, BaseViewHolder>(R.layout.item_remote_project, data) {


    override fun convert(holder: BaseViewHolder, item: RemoteProject) {
        holder.setText(R.id.tv_remote_project_name, item.projectName)
        if (item.isChecked) {
            holder.setTextColor(
                R.id.tv_remote_project_name,
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                )
            )
            holder.setBackgroundColor(
                R.id.ll_remote_item,
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            holder.setTextColor(
                R.id.tv_remote_project_name,
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            holder.setBackgroundColor(
                R.id.ll_remote_item,
                ContextCompat.getColor(context, R.color.window_gray)
            )
        }
    }
}
