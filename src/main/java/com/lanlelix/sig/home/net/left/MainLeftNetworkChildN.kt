/*
 * Leaf node wrapping one SigNetwork for the left list; childNode always returns null, so it has no
 * children to expand.
 */
package com.lanlelix.sig.home.net.left

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigNetwork

class MainLeftNetworkChildN(var sigNetwork: SigNetwork) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

}
