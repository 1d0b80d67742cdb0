/*
 * Leaf row wrapping one SigPublisher; childNode is always null, so it never expands.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class ExpandSigPublisherChildN(
    var sigPublisher: SigPublisher
) : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
