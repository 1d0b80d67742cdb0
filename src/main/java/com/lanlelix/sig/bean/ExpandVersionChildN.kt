/*
 * Leaf row wrapping a value of any type; it has no children.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandVersionChildN(val obj: Any) : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
