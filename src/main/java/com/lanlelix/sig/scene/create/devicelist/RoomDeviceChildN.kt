/*
 * Leaf row that pairs a mesh node and its light element with a select code.
 */
package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class RoomDeviceChildN(var selectCode: Int, var sigNode: SigNode, var lightElement: LightElement) : BaseExpandNode() {

    /**
     * Null means the row has no children to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
