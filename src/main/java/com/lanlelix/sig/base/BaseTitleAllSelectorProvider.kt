/*
 * Binds an expandable list header that can carry a select-all box, keeping the parent's arrow
 * rotation and showing the title with its child count.
 */
package com.lanlelix.sig.base

import android.view.View

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.widget.ImageCheckBox

/**
 *   全选标题
 * @param [isSingleSelector] >=1 时隐藏全选框
 */
class BaseTitleAllSelectorProvider(var isSingleSelector: Int) : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_text_title_all_selector

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val node = baseNode as ExpandSelectTitleN
        helper.setText(R.id.tv_expand_text_title, node.title + "(" + node.childNode!!.size + ")")
        val imageChecBox =  helper.getView<ImageCheckBox>(R.id.icb_all_select)
        // Values of 1 or more hide the box with INVISIBLE, which keeps its space so the title does
        // not shift; otherwise a null isAllSelect shows unchecked.
        if (isSingleSelector>=1) {
            imageChecBox.visibility = View.INVISIBLE
        } else {
            imageChecBox.visibility = View.VISIBLE
            imageChecBox.isChecked = node.isAllSelect ?: false
        }
    }

}
