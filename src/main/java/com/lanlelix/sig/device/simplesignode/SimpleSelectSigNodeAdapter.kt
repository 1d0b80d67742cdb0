/*
 * Renders a two-level device list in which title rows span the full width through
 * BaseTitleProvider and device rows are drawn by SimpleSelectSigNodeChildProvider; getItemType
 * sends each node to the provider whose view type matches.
 */
package com.lanlelix.sig.device.simplesignode

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSimpleSelectSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

/**
 * Description:简单选择SigNode Adapter
 */
class SimpleSelectSigNodeAdapter(nList: List<ExpandTitleN>, selectTypeCode: Int, isShowIdentifyButton: Boolean? = true) : BaseNodeAdapter(nList as MutableList<BaseNode>) {
    /**
     * Set once in init so callers can still reach the child provider after the adapter is built.
     */
    var simpleSelectSigNodeChildProvider: SimpleSelectSigNodeChildProvider? = null

    init {
        // 标题行
        addFullSpanNodeProvider(BaseTitleProvider())
        // 二级列表
        simpleSelectSigNodeChildProvider = SimpleSelectSigNodeChildProvider(selectTypeCode, isShowIdentifyButton ?: true)
        addNodeProvider(simpleSelectSigNodeChildProvider!!)
    }

    /**
     * 获取item type
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Child rows map to 1, which is the child provider's itemViewType; title rows map to 0 and
        // any other node maps to -1.
        return when (node) {
            is ExpandTitleN -> 0
            is ExpandSimpleSelectSigNodeChildN -> 1
            else -> -1
        }
    }
}
