package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.entity.node.BaseNode

class RGSLSelectChildN(var contentType:Int,var contentUiAny:Any)  :SelectAllChildN() {

    // Sets the select code and returns this node for chaining
    fun withSelectCode(code: Int): SelectAllChildN {
        selectCode = code
        return this
    }

    /**
     * A null child list makes this node a leaf.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
