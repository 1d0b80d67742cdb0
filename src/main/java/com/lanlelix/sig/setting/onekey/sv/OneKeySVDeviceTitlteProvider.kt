/*
 * Draws the header row of the expandable device list. convert first lets the base indicator
 * provider update the expand arrow, then sets the title text. A tap on the row expands or
 * collapses the children at that adapter position.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandTitleN

/**
 * 设备模式征集 title 节点
 */
class OneKeySVDeviceTitlteProvider : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {


    override val layoutId: Int
        get() = R.layout.item_expand_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val titleNode = baseNode as ExpandTitleN
        helper.setText(R.id.tv_expand_text_title, titleNode.title)
    }

    override fun onClick(helper: BaseViewHolder, view: View, baseNode: BaseNode, position: Int) {
        // Toggles the tapped title node between expanded and collapsed, so its child rows are
        // shown or hidden.
        getAdapter()!!.expandOrCollapse(position)
    }
}
