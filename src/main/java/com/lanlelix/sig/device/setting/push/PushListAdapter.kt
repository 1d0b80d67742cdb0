/*
 * Builds the push list as an expandable node tree. ExpandTitleN nodes get type 0, drawn full-width
 * by BaseTitleProvider, and ExpandObjectChildN nodes get type 1, matching PushChildProvider.
 */
package com.lanlelix.sig.device.setting.push

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN

class PushListAdapter(
    nodeList: MutableList<BaseNode>?
) : BaseNodeAdapter(nodeList) {

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        if (item is ExpandTitleN)
            return 0
        if(item is ExpandObjectChildN)
            return 1
        // Nodes of any other class get -1.
        return -1
    }

    init {
        this.addFullSpanNodeProvider(BaseTitleProvider())
        this.addNodeProvider(PushChildProvider())
    }
}
