/*
 * Backs a two-level selector tree, with title nodes spanning the full row and child element nodes
 * underneath. The isSingleSelector flag is passed only to the title provider.
 */
package com.lanlelix.sig.setting.onekey

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleAllSelectorProvider
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN

class ElementSelectorAdapter(
    nodeList: MutableList<BaseNode>,
    isSingleSelector:Int
) : BaseNodeAdapter(nodeList) {

    init {
        addFullSpanNodeProvider(BaseTitleAllSelectorProvider(isSingleSelector))
        addNodeProvider(ElementSelectorChildProvider())
    }

    /**
     * Maps each node class to a view type that must equal the itemViewType of a registered
     * provider. For example, ExpandObjectChildN gives 1, which matches
     * ElementSelectorChildProvider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
         val node=data[position]
        return when (node) {
            is ExpandSelectTitleN -> 0
            is ExpandObjectChildN -> 1
            else -> -1
        }
    }

}
