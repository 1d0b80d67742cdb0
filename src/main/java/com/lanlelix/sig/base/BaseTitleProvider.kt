/*
 * Binds a plain expandable header with its title, an optional child count, text colour and refresh
 * icon, while the parent handles arrow rotation.
 */
package com.lanlelix.sig.base

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandTitleN

/**
 * @property [isShowChildSize] 是否显示下面有多少子项
 */
class BaseTitleProvider(var isShowChildSize: Boolean = true) : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val node = baseNode as ExpandTitleN
        // For example, a title of Lights with three children reads Lights(3) when isShowChildSize
        // is true, and just Lights otherwise.
        helper.setText(R.id.tv_expand_text_title, node.title + if (isShowChildSize)"(" + node.childNode!!.size + ")" else "")
        helper.setTextColor(R.id.tv_expand_text_title, node.textColor)
        helper.setVisible(R.id.iv_expand_refresh, node.isShowRefresh)
    }

    override fun onClick(helper: BaseViewHolder, view: View, baseNode: BaseNode, position: Int) {
        // While the refresh icon is shown, tapping the header does not expand or collapse the
        // group.
        if (!(baseNode as ExpandTitleN).isShowRefresh) {
            val adapter = getAdapter()!!
            adapter.expandOrCollapse(position)
        }
    }

}
