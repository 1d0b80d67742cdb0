/*
 * Binds an expandable title row: the title with its child count, its colour and whether the
 * refresh icon shows. The base class drives the expand indicator through iv_expand_indicator. When
 * children exist, the title turns red if any child failed every attempt, and black otherwise,
 * replacing mesh.textColor.
 */
package com.lanlelix.sig.setting.test

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandTestMeshChildN
import com.lanlelix.sig.bean.ExpandTitleN

class TestMeshTitleProvider : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val  mesh = baseNode as ExpandTitleN
        // childNode must be non-null here, and an empty list shows "(0)".
        helper.setText(R.id.tv_expand_text_title, mesh.title+"("+mesh.childNode!!.size+")")
        helper.setTextColor(R.id.tv_expand_text_title, mesh.textColor)
        helper.setVisible(R.id.iv_expand_refresh, mesh.isShowRefresh)
        if(!ObjectUtils.isEmpty(mesh.childNode)) {
            for (child in  mesh.childNode!!) {
                val node = child as ExpandTestMeshChildN
                // The first child whose failures equal maxStateNum, for example 10 of 10, turns
                // the title red and ends binding.
                if(node.failNum == node.maxStateNum) {
                    helper.setTextColor(R.id.tv_expand_text_title, ContextCompat.getColor(context, R.color.red))
                    return
                }
            }
            // This is reached only when no child failed completely; an empty child list skips the
            // whole block and keeps mesh.textColor.
            helper.setTextColor(R.id.tv_expand_text_title, ContextCompat.getColor(context, R.color.black))
        }
    }
}
