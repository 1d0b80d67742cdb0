/*
 * Adapter for the room and device tree. Group titles are drawn full-span by BaseTitleProvider and
 * devices by SubareaDeviceChildProvider, and getItemType picks the provider from each node's
 * class.
 */
package com.lanlelix.sig.setting.push.subarea

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

/**
 * The list is cast and passed on as the adapter's data, not copied here.
 */
class SubareaListAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {


    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(SubareaDeviceChildProvider())
    }

    /**
     * Returns 0 for ExpandTitleN and 1 for ExpandSigNodeChildN. These must match the providers'
     * itemViewType values, and any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node: BaseNode = data.get(position)
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandSigNodeChildN) {
            return 1
        }
        return -1
    }

}
