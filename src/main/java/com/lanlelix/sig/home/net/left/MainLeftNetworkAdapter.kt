/*
 * Two-level list adapter for the left network panel: title nodes render through the full-span
 * title provider and network nodes through the child provider.
 */
package com.lanlelix.sig.home.net.left

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class MainLeftNetworkAdapter(nList: MutableList<BaseNode>) : BaseNodeAdapter(nList) {
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Child nodes map to 1, matching the child provider's itemViewType; any other node type
        // gets -1.
        return when (data[position]) {
            is MainLeftNetworkTitleBean ->  0

            is MainLeftNetworkChildN -> 1

            else -> -1
        }
    }

    init {
        addFullSpanNodeProvider(MainLeftNetworkTitleProvider()) //组标题
        addNodeProvider(MainLeftNetworkChildProvider()) //组下对应的子条目
    }
}
