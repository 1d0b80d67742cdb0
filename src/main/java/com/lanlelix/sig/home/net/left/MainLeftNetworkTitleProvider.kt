/*
 * Binds a group header row: the project name with a child count, an edit icon that is always
 * visible, and a faded title, indicator and edit icon when the project is hidden.
 */
package com.lanlelix.sig.home.net.left

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider

class MainLeftNetworkTitleProvider : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        // The base binding runs before the text and alpha changes below.
        super.convert(helper, baseNode)
        val mainLeftNetworkTitleBean = baseNode as MainLeftNetworkTitleBean
        val projectUser = mainLeftNetworkTitleBean.titleBean
        val childNode = mainLeftNetworkTitleBean.childNode
        // The count appears only for a non-empty list, e.g. name Office with 3 children shows
        // "Office(3)"; a null or empty list shows the bare name.
        if (childNode != null) {
            if (childNode.size > 0) {
                helper.setText(R.id.tv_expand_text_title, "${projectUser.name}(${childNode.size})")
            }else {
                helper.setText(R.id.tv_expand_text_title, projectUser.name)
            }
        } else {
            helper.setText(R.id.tv_expand_text_title, projectUser.name)
        }
        helper.setVisible(R.id.iv_expand_edit, true)

        // Only isHidden 0 counts as visible; any other value fades all three views to 0.2, and
        // both branches set alpha so that recycled rows are reset.
        if (projectUser.isHidden == 0) {
            helper.getView<TextView>(R.id.tv_expand_text_title).alpha = 1F
            helper.getView<ImageView>(R.id.iv_expand_indicator).alpha = 1F
            helper.getView<ImageView>(R.id.iv_expand_edit).alpha = 1F
        } else {
            //  如果隐藏了，就将名字，箭头和编辑设置为透明度值
            helper.getView<TextView>(R.id.tv_expand_text_title).alpha = 0.2F
            helper.getView<ImageView>(R.id.iv_expand_indicator).alpha = 0.2F
            helper.getView<ImageView>(R.id.iv_expand_edit).alpha = 0.2F
        }
    }
}
