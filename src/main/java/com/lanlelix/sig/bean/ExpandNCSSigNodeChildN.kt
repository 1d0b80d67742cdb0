/*
 * Leaf list node for a mesh node, holding an integer selection state and the chosen config name.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandNCSSigNodeChildN(
    var sigNode: SigNode,
    var isSelected: Int = 0,
    var selectedConfigName: String = ""
) : BaseNode() {

    /**
     * Always null, so this node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

}
