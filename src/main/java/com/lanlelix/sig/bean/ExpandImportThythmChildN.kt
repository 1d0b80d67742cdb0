/*
 * Leaf list item that wraps a single SigThythm; its null childNode keeps it from expanding.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigThythm

class ExpandImportThythmChildN(
    var sigThythm: SigThythm
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
