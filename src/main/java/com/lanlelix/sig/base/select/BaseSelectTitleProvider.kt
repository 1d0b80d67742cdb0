/*
 * Binds the header row of the selection list: an expand indicator driven by the base provider, a
 * title and a select-all checkbox. Toggling the checkbox pushes its state down into the header's
 * children and redraws their rows. Tapping the row expands or collapses the group.
 */
package com.lanlelix.sig.base.select

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.scene.create.devicelist.SelectAllChildN
import com.lanlelix.sig.widget.ImageCheckBox

class BaseSelectTitleProvider: BaseTitleIndicatorNodeProvider(R.id.iv_select_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_select_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val n = baseNode as ExpandSelectTitleN
        helper.setText(R.id.tv_select_expand_text_title,n.title)
        val view = helper.getView<ImageCheckBox>(R.id.icb_select_expand_text_all)
        view.isChecked = n.isAllSelect?:false
        view.setOnCheckedChangeListener { _, isChecked ->
            baseNode.isAllSelect = isChecked
            baseNode.childNode!!.forEach {
                val d = it as SelectAllChildN
                // Children with selectCode -1 are left untouched, so select-all never changes
                // them.
                if (d.selectCode != -1){
                    d.selectCode = if (isChecked) 1 else 0
                }
            }
            // Children sit directly below the header, so a header at position 3 with 4 children
            // refreshes rows 4 to 7.
            getAdapter()!!.notifyItemRangeChanged(helper.layoutPosition + 1, baseNode.childNode!!.size)
        }
    }
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        baseNode: BaseNode,
        position: Int
    ) {
        getAdapter()!!.expandOrCollapse(position)
    }
}
