/*
 * Expandable list adapter for the release notes. Title nodes get view type 0 and a full-span
 * BaseTitleProvider. Version children get type 1 and a FirmwareVersionChildProvider. Any other
 * node gets -1. The constructor hands the given title list to the base adapter as a BaseNode list.
 */
package com.lanlelix.sig.dfu

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.ExpandVersionChildN

class FirmwareVersionAdapter(nodeList: MutableList<ExpandTitleN>) : BaseNodeAdapter(
    nodeList as MutableList<BaseNode>
) {
    var firmwareVersionChildProvider: FirmwareVersionChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        firmwareVersionChildProvider = FirmwareVersionChildProvider()
        addNodeProvider(firmwareVersionChildProvider!!)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ExpandTitleN -> 0
            is ExpandVersionChildN -> 1
            else -> -1
        }
    }
}
