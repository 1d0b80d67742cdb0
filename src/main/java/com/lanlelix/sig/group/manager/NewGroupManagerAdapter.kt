/*
 * Adapts a two-level list for BaseNodeAdapter. ExpandTitleN headers are drawn by BaseTitleProvider
 * across the full span, and ExpandSigPublisherChildN children are drawn by
 * GroupManagerChildProvider. getItemType maps each node's class to the view type that picks its
 * provider.
 */
package com.lanlelix.sig.group.manager

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.ExpandTitleN

class NewGroupManagerAdapter(nList: List<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {
    /**
     * Holds the same provider instance that init registers, so outside code can reach it. It is
     * null only before init runs.
     */
    var groupManagerChildProvider: GroupManagerChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        val groupManagerChildProvider = GroupManagerChildProvider()
        this.groupManagerChildProvider = groupManagerChildProvider
        addNodeProvider(groupManagerChildProvider)
    }

    /**
     * Only the class of the node at position is checked. Its contents play no part.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandSigPublisherChildN) {
            // Matches GroupManagerChildProvider.itemViewType.
            return 1
        }
        // Any other node type gets -1, and no provider is registered here for that value.
        return -1
    }
}
