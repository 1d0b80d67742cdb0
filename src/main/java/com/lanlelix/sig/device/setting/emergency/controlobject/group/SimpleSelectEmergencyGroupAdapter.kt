/*
 * Backs the group version of the emergency control target list. Title nodes render full-width
 * through BaseTitleProvider, and ExpandSigPublisherChildN nodes render through
 * SimpleSelectEmergencyGroupChildProvider. getItemType ties each node class to the view type its
 * provider declares.
 */
package com.lanlelix.sig.device.setting.emergency.controlobject.group

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.ExpandTitleN

class SimpleSelectEmergencyGroupAdapter(nList: MutableList<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {
    var simpleSelectEmergencyGroupChildProvider: SimpleSelectEmergencyGroupChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())

        // This field holds the provider instance registered on the next line, so it can be reached
        // after construction.
        simpleSelectEmergencyGroupChildProvider = SimpleSelectEmergencyGroupChildProvider()
        addNodeProvider(simpleSelectEmergencyGroupChildProvider!!)


    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // ExpandTitleN maps to 0 and ExpandSigPublisherChildN to 1, matching the child provider's
        // itemViewType. Any other class yields -1, which no provider registered here declares.
        return when (node) {
            is ExpandTitleN -> {
                0
            }
            is ExpandSigPublisherChildN -> {
                1
            }
            else -> {
                -1
            }
        }
    }
}
