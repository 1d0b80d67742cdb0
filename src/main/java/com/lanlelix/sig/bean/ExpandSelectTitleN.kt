/*
 * Expandable header holding its children and a title; the all-selected flag defaults to false and
 * nodeId to zero, though both may be null.
 */
package com.lanlelix.sig.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

@Keep
class ExpandSelectTitleN(
    override val childNode: MutableList<BaseNode>?,
    val title: String,
    var isAllSelect: Boolean? = false,
    val nodeId: Int? = 0x00
) : BaseExpandNode()
