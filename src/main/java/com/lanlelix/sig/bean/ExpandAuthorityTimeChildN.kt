/*
 * Leaf list item that holds a SigNode, its DeviceInfo and a SigPublisher stored as room, plus an
 * optional enable flag.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.protocol.DeviceInfo
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class ExpandAuthorityTimeChildN(
    var sigNode: SigNode,
    var deviceInfo: DeviceInfo,
    var room: SigPublisher,
    var enableSwitch: Boolean? = false
) : BaseNode() {
    /**
     * A null child list marks this item as a leaf.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
