/*
 * Shows a two-level expandable list. ExpandTitleN entries are full-width title rows, and
 * ExpandCheckSchedulingChildN entries are schedule rows drawn by a CheckSchedulingChildProvider
 * built from allScene.
 */
package com.lanlelix.sig.setting.scheduling.check

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandCheckSchedulingChildN
import com.lanlelix.sig.bean.ExpandTitleN
import no.nordicsemi.android.meshprovisioner.table.SigScene

class CheckSchedulingAdapter(nList: MutableList<ExpandTitleN>,
                             allScene: MutableList<out SigScene>?
) : BaseNodeAdapter(nList as MutableList<BaseNode>) {

    /**
     * Refers to the same provider that init registers, so callers can reach it, for example to
     * call setAllScene.
     */
    var simpleSelectSigNodeChildProvider : CheckSchedulingChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        val childProvider = CheckSchedulingChildProvider(allScene)
        simpleSelectSigNodeChildProvider = childProvider
        addNodeProvider(childProvider)
    }

    /**
     * A 1 here must match CheckSchedulingChildProvider.itemViewType. Any other node type gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is ExpandTitleN -> 0
            is ExpandCheckSchedulingChildN -> 1
            else -> -1
        }
    }

}
