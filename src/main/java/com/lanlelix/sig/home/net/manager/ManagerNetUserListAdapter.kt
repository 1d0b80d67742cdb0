/*
 * Binds a sectioned list of network users, where header rows show a title and normal rows show a
 * user's name, email, an edit arrow and an optional "shared by" line. The adapter passes the
 * header layout to the superclass and sets the row layout in init. Rows whose uid matches the
 * signed-in user are drawn in the theme color. Clicks on each row's container are reported as
 * child clicks to whoever owns the adapter.
 */
package com.lanlelix.sig.home.net.manager

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.NetUserListBean
import com.lanlelix.sig.bean.http.NetworkUserInfo

class ManagerNetUserListAdapter(
    layoutId: Int,
    headResId: Int,
    listData: MutableList<NetUserListBean>,
    hasOwnerUid: Int
) : BaseSectionQuickAdapter<NetUserListBean, BaseViewHolder>(
    headResId,
    listData
) {
    /**
     * Set from the constructor argument in init, so it holds 0 only until construction finishes.
     */
    var hasOwnerUid = 0

    init {
        this.hasOwnerUid = hasOwnerUid
        // The header layout goes to the superclass constructor, while the normal row layout must
        // be registered here, or normal items have no layout to inflate.
        setNormalLayout(layoutId)
        // Registering this id is what makes an item-child click listener fire when a row container
        // is tapped.
        addChildClickViewIds(R.id.ll_item_manager_net)
    }

    override fun convertHeader(helper: BaseViewHolder, item: NetUserListBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: NetUserListBean) {
        // Every normal row's payload is cast to NetworkUserInfo, so any other payload type throws
        // ClassCastException. setVisible hides the arrow but keeps its space when canEdit is
        // false.
        holder.setVisible(R.id.iv_manager_net_user_go, (item.t as NetworkUserInfo).canEdit)
        holder.setText(R.id.tv_manager_net_user_name, (item.t as NetworkUserInfo).name)
        holder.setText(R.id.tv_manager_net_user_email, (item.t as NetworkUserInfo).email)
        // Highlight the entry of the currently signed-in user
        if ((item.t as NetworkUserInfo).uid == AppGlobalData.getSigUser()!!.uid) {
            holder.setTextColor(
                R.id.tv_manager_net_user_name,
                context.resources.getColor(R.color.theme_color)
            )
            holder.setTextColor(
                R.id.tv_manager_net_user_email,
                context.resources.getColor(R.color.theme_color)
            )
            holder.setTextColor(
                R.id.tv_manager_net_share_user,
                context.resources.getColor(R.color.theme_color)
            )
        } else {
            // Both branches set all three colors because views are recycled, and without this
            // reset a highlighted row's colors would leak onto other users.
            holder.setTextColor(
                R.id.tv_manager_net_user_name,
                context.resources.getColor(R.color.black)
            )
            holder.setTextColor(
                R.id.tv_manager_net_user_email,
                context.resources.getColor(R.color.black)
            )
            holder.setTextColor(
                R.id.tv_manager_net_share_user,
                context.resources.getColor(R.color.textColorPrimary)
            )
        }
        if ((item.t as NetworkUserInfo).shareUid > 0) {
            holder.setGone(R.id.tv_manager_net_share_user, false)
            holder.setText(
                R.id.tv_manager_net_share_user,
                context.getString(R.string.HY_ShareBy) + ":" + (item.t as NetworkUserInfo).shareName + " (" + (item.t as NetworkUserInfo).shareEmail + ")"
            )
        } else {
            holder.setGone(R.id.tv_manager_net_share_user, true)
        }
    }

}
