/*
 * Two-level list adapter that shows ExpandTitleN group headers over ExpandAuthorityTimeChildN
 * device rows, each row drawn by the provider registered for its view type.
 */
package com.lanlelix.sig.setting.authoritytime

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandAuthorityTimeChildN
import com.lanlelix.sig.bean.ExpandTitleN

class AuthorityTimeAdapter(nList: List<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(AuthorityChildProvider())
    }

    /**
     * These types must match the providers' itemViewType values; 1 is the type
     * AuthorityChildProvider serves. Any other node gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is ExpandTitleN -> {
                0
            }
            is ExpandAuthorityTimeChildN -> {
                1
            }
            else -> -1
        }
    }

}
