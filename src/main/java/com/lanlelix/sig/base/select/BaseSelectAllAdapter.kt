/*
 * Builds a two-level selection list. ExpandSelectTitleN rows are drawn full-width by
 * BaseSelectTitleProvider, and RGSLSelectChildN rows are drawn by BaseSelectChildProvider.
 */
package com.lanlelix.sig.base.select

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.scene.create.devicelist.RGSLSelectChildN

class BaseSelectAllAdapter(nList: MutableList<BaseNode>) : BaseNodeAdapter(nList) {
    init {
        addFullSpanNodeProvider(BaseSelectTitleProvider())
        addNodeProvider(BaseSelectChildProvider())
    }
    /**
     * Type 1 matches the itemViewType of BaseSelectChildProvider. Any other node class gets -1,
     * which neither provider registered here declares.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when(node){
            is ExpandSelectTitleN->0
            is RGSLSelectChildN->1
            else->-1
        }
    }
}
