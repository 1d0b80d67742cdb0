/*
 * Leaf list item that carries a title and content text plus three display flags, all false by
 * default.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandDaliD4iContentChildN(
    var title: String,
    var contentStr: String,
    var hasFail: Boolean = false,
    var isDefaultValue: Boolean = false,
    var isShowGo: Boolean = false
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
