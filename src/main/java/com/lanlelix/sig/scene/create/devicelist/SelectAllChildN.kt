/*
 * Open leaf node carrying a three-state selectCode (-1 untouched, 0 no, 1 yes), marked @Expose for
 * Gson, which subclasses inherit.
 */
package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.Expose

open class SelectAllChildN : BaseExpandNode() {
    //这是一个二级节点，故不用填充
    override val childNode: MutableList<BaseNode>?
        get() = null

    @Expose
    var selectCode: Int = -1//-1 未选中（看做非）  0 非   1 是
}
