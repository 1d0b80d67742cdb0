/*
 * Expandable list adapter for D4i data, mapping each node class to a view type. ExpandTitleN nodes
 * become type 0 and use a full-span title provider. ExpandDaliD4iContentChildN nodes become type 1
 * and use DaliD4iDataContentChildProvider.
 */
package com.lanlelix.sig.device.setting.light.d4i

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandDaliD4iContentChildN
import com.lanlelix.sig.bean.ExpandTitleN

class DaliD4iDataContentAdapter(nList:List<ExpandTitleN>): BaseNodeAdapter(nList as MutableList<BaseNode>){

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any other node class gets -1, which has no registered provider.
        return when(data[position]){
            is ExpandTitleN -> 0
            is ExpandDaliD4iContentChildN -> 1
            else -> -1
        }
    }

    init {
        addFullSpanNodeProvider(BaseTitleProvider(false))
        addNodeProvider(DaliD4iDataContentChildProvider())
        // Only views registered here pass their clicks to the adapter's child click listener.
        addChildClickViewIds(R.id.llDaliD4iContentAllClick)
        addChildClickViewIds(R.id.iv_expand_refresh)
        addChildClickViewIds(R.id.llExpandTextAll)
    }
}
