/*
 * Shows ExpandTitleN groups as an expandable list. Titles go to a full-span BaseTitleProvider
 * (type 0) and children to RealDeviceChildProvider (type 1), as getItemType chooses.
 */
package com.lanlelix.sig.setting.virtual

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

class RealDeviceNodeAdapter(nList: List<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {
    init {
        addFullSpanNodeProvider(BaseTitleProvider(false))
        addNodeProvider(RealDeviceChildProvider())
    }

    override fun getItemType(
        data: List<BaseNode>,
        position: Int
    ): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandSigNodeChildN) {
            return 1
        }
        // Any other node gets -1, which no registered provider handles.
        return -1;
    }
}
