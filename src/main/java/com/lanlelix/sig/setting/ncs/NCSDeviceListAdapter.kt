/*
 * Expandable adapter for sig node rows: titles are drawn full-span by BaseTitleProvider and node
 * children by NCSDeviceListChildProvider. The list is cast to MutableList<BaseNode>, so callers
 * must pass a mutable list.
 */
package com.lanlelix.sig.setting.ncs

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandNCSSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

class NCSDeviceListAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(NCSDeviceListChildProvider())
    }

    /**
     * 需根据返回 对应的 itemType
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // 1 matches the child provider's itemViewType; -1 has no registered provider.
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandNCSSigNodeChildN) {
            return 1
        }
        return -1
    }

}
