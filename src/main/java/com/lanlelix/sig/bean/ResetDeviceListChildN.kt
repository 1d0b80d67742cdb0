/*
 * Leaf node for a BaseNode tree adapter that wraps one ResetDeviceScanBean; its childNode is
 * always null.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class ResetDeviceListChildN(var resetDeviceScanBean:ResetDeviceScanBean):BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
