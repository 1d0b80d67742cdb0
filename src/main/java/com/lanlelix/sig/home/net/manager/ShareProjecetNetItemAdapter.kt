/*
 * Binds one row per shared network, showing its name and permission title. Rows whose targetType
 * is USER_TYPE_NOT_PERMISSION get a grey background, 40% opacity on both texts and a hidden arrow.
 * Every other row gets a white background and full opacity, and shows the arrow only when
 * parentUsertype is USER_TYPE_CUSTOM and the row's originalType is USER_TYPE_OWNER.
 */
package com.lanlelix.sig.home.net.manager

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ShareProjectNetItemBean

class ShareProjecetNetItemAdapter(
    data: MutableList<ShareProjectNetItemBean>
) :
    BaseQuickAdapter<ShareProjectNetItemBean, BaseViewHolder>(
        R.layout.item_share_project_network,
        data
    ) {

    /**
     * Read on every bind, so a new value takes effect only on rows bound after it is set.
     */
    var parentUsertype : Int = 0

    override fun convert(
        helper: BaseViewHolder,
        item: ShareProjectNetItemBean
    ) {
        helper.setText(R.id.tv_share_network_name, item.name)
            .setText(R.id.tv_share_network_permission, item.permissionTitle)
        val viewById = helper.getView<LinearLayout>(R.id.ll_share_network)
        if (item.targetType == ShareProjectActivity.USER_TYPE_NOT_PERMISSION){
            viewById.setBackgroundResource(R.color.window_gray)
            helper.setVisible(R.id.iv_share_network_arrow,false)
            helper.getView<TextView>(R.id.tv_share_network_name).alpha = 0.4f
            helper.getView<TextView>(R.id.tv_share_network_permission).alpha = 0.4f
        }else{
            // Background and alpha are reset here because row views are reused. A view last bound
            // to a greyed row would otherwise stay faded.
            viewById.setBackgroundResource(R.color.white)
            helper.getView<TextView>(R.id.tv_share_network_name).alpha = 1f
            helper.getView<TextView>(R.id.tv_share_network_permission).alpha = 1f

            if (parentUsertype == ShareProjectActivity.USER_TYPE_CUSTOM && item.originalType == ShareProjectActivity.USER_TYPE_OWNER){
                helper.setVisible(R.id.iv_share_network_arrow,true)
            }else{
                helper.setVisible(R.id.iv_share_network_arrow,false)
            }
        }

    }

}
