/*
 * Builds the two-level light-sensor list. Title nodes go to a full-span BaseTitleProvider and
 * ExpandObjectChildN nodes go to LightSensorChildProvider, with getItemType choosing by node
 * class.
 */
package com.lanlelix.sig.setting.lightsensor

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN

class LightSensorListAdapter(data: MutableList<BaseNode>) : BaseNodeAdapter(data) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(LightSensorChildProvider())
    }

    /**
     * A result of 1 matches LightSensorChildProvider.itemViewType, and any other node class gets
     * -1, for which no provider is registered here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandObjectChildN) {
            return 1
        }
        return -1
    }
}
