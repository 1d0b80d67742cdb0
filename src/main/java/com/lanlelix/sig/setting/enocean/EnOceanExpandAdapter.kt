/*
 * Builds the two-level EnOcean tree adapter, which routes title nodes to EnOceanTitleProvider and
 * child nodes to EnOceanChildProvider by the view type that getItemType returns.
 */
package com.lanlelix.sig.setting.enocean

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandEnOceanChildN
import com.lanlelix.sig.bean.ExpandEnOceanTitleBaseN

class EnOceanExpandAdapter(nList: MutableList<BaseNode>) : BaseNodeAdapter(nList) {
    init {
        addFullSpanNodeProvider(EnOceanTitleProvider())
        addNodeProvider(EnOceanChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node: BaseNode = data.get(position)
        // The values 0 and 1 must stay equal to the providers' itemViewType values, and any other
        // node type gets -1.
        return if (node is ExpandEnOceanTitleBaseN) {
            0
        } else if (node is ExpandEnOceanChildN) {
            1
        } else {
            -1
        }
    }
}
