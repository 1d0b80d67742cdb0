/*
 * Shows the import list as a two-level tree. Titles get view type 0 and are drawn by the full-span
 * BaseTitleProvider, while rhythm children get view type 1 and are drawn by
 * ImportThythmChildProvider.
 */
package com.lanlelix.sig.scene.create.importthythm

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandImportThythmChildN
import com.lanlelix.sig.bean.ExpandTitleN

class ImportThythmAdapter(nList: List<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>?) {
    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(ImportThythmChildProvider())
    }

    /**
     * Any other node type maps to -1, and no provider is registered for that type here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is ExpandTitleN -> {
                0
            }

            is ExpandImportThythmChildN -> {
                1
            }

            else -> -1
        }
    }
}
