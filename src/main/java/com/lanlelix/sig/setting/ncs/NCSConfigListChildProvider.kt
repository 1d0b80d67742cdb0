/*
 * Binds one config child row for NCSConfigListNodeAdapter (view type 1): the node name, the old →
 * new product, and points, levels and creation time, then styles the row from its status, flag and
 * selection.
 */
package com.lanlelix.sig.setting.ncs

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandNCSConfigChildN

class NCSConfigListChildProvider:BaseNodeProvider()  {
    override val layoutId: Int
        get() = R.layout.item_ncs_config
    override val itemViewType: Int
        get() = 1


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemNode = item as ExpandNCSConfigChildN
        var title = itemNode.configBean.sigNodeName
        var deviceInfo = "${itemNode.configBean.oldProductName} → ${itemNode.configBean.newProductName}"
        // createTime is multiplied by 1000 before formatting, so it is treated as seconds: 1000
        // becomes 1000000 ms.
        var deviceRemark = "(💰 ${itemNode.configBean.points} L${itemNode.configBean.oldLevel} → L${itemNode.configBean.newLevel}) ${TimeUtils.millis2String(itemNode.configBean.createTime*1000L)}"
        // Rows with a status other than 1 are drawn gray and have their selection mark hidden
        // here.
        if (itemNode.configBean.status != 1) {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.gray_dark))
            helper.setGone(R.id.iv_selected, true)
        }else {
            // Status-1 rows with flag 1 get a gray ripple and a ✅ prefix; title is a local copy,
            // so the prefix never piles up across binds.
            if (itemNode.configBean.flag == 1) {
                helper.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_gray)
                title = "✅$title"
            }else {
                helper.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_white)
            }
            // Both branches set visibility because holders are reused and would otherwise keep the
            // previous row's check mark.
            if (itemNode.isSelected) {
                helper.setGone(R.id.iv_selected, false)
            } else {
                helper.setGone(R.id.iv_selected, true)
            }
        }
        helper.setText(R.id.tv_title, title)
        helper.setGone(R.id.tv_product, false)
        helper.setText(R.id.tv_product, deviceInfo)
        helper.setText(R.id.tv_memo, deviceRemark)
    }
}
