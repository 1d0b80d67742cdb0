/*
 * Renders the selector tree: room titles use the full-span BaseTitleProvider and device rows use
 * the child provider built with the selector type.
 */
package com.lanlelix.sig.setting.push.subarea

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN

class SubareaDeviceSelectorAdapter(nList: List<ExpandTitleN>, type: Int) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(SubareaDeviceSelectorChildProvider(type))
    }

    /**
     * Returns 0 for room titles, 1 for device rows and -1 for any other node.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is ExpandTitleN) {
            0
        } else if (node is ExpandSigNodeChildN) {
            1
        } else {
            -1
        }
    }
}
