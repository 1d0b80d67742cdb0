/*
 * Leaf row pairing one mesh node with an integer selectCode; it has no children.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandSimpleSelectSigNodeChildN(
    var sigNode: SigNode,
    var selectCode: Int
) : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
