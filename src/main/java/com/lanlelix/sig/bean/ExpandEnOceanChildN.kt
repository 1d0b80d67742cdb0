/*
 * Leaf list item that pairs an EnOcean entry with a SigNode; its null childNode keeps it from
 * expanding.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandEnOceanChildN(
    var enOcean: EnOcean,
    var sigNode: SigNode
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
