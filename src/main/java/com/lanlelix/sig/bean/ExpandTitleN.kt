/*
 * Expandable header with a title, optional id, a text color defaulting to black and a refresh
 * flag.
 */
package com.lanlelix.sig.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

@Keep
class ExpandTitleN(
    override val childNode: MutableList<BaseNode>?,
    val title: String,
    var expandId: String? = "",
    val textColor: Int = Color.BLACK,
    var isShowRefresh: Boolean = false
) : BaseExpandNode(){
    /**
     * Sets the inherited expanded state and returns this same node, so the call can be chained
     * after construction.
     */
    fun setExpand(isExpand: Boolean): ExpandTitleN{
        super.isExpanded = isExpand
        return this
    }
}
