/*
 * Leaf row for one mesh node with selection state; both flags default to false and desMaxWidth
 * defaults to -1.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * 带状态的节点
 * @param isNonselectable 不可选择
 * @param desMaxWidth 描述最大宽度
 */
class ExpandSigNodeChildN(
    var sigNode: SigNode,
    var desMaxWidth: Int? = -1,
    var isSelected: Boolean? = false,
    var isNonselectable: Boolean? = false
) : BaseNode(){

    override val childNode: MutableList<BaseNode>? get() = null

}
