/*
 * Shows device data as an expandable list with two node kinds, title rows drawn across the full
 * span and device child rows. Each node's row type is picked by its class.
 */
package com.lanlelix.sig.device

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

class DeviceAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {
    var deviceChildProvider: DeviceChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        deviceChildProvider = DeviceChildProvider()
        addNodeProvider(deviceChildProvider!!)
    }

    /**
     * ExpandTitleN nodes map to 0 and ExpandSigNodeChildN nodes to 1. Any other node class gets
     * -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ExpandTitleN -> 0
            is ExpandSigNodeChildN -> 1
            else -> -1
        }
    }

}
