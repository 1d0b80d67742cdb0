/*
 * Shows OTA devices as an expandable tree: title nodes span the full row through
 * BaseTitleProvider, and device nodes render through DfuNodeChildProvider.
 */
package com.lanlelix.sig.dfu

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN

class DfuNodeAdapter(nList: List<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {
    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(DfuNodeChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // The number selects the registered provider whose item type matches; any other node class
        // gets -1.
        return if (node is ExpandTitleN) {
            0
        } else if (node is ExpandOtaDeviceChildN) {
            1
        } else -1
    }
}
