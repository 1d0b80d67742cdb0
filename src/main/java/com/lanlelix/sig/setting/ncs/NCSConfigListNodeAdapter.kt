/*
 * Expandable adapter for the config list: titles are drawn full-span by BaseTitleProvider and
 * config children by NCSConfigListChildProvider. The list is cast to MutableList<BaseNode>, so
 * callers must pass a mutable list.
 */
package com.lanlelix.sig.setting.ncs

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandNCSConfigChildN
import com.lanlelix.sig.bean.ExpandTitleN

class NCSConfigListNodeAdapter(nList:List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(NCSConfigListChildProvider())
    }

    /**
     * 需根据返回 对应的 itemType
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // 1 matches the child provider's itemViewType; -1 has no registered provider.
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandNCSConfigChildN) {
            return 1
        }
        return -1
    }

}
