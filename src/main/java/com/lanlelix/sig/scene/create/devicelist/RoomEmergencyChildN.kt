/*
 * Holds one emergency-device row for the room list: a selection flag, an optional mesh node and
 * its emergency element. As a leaf node, it returns no children.
 */
package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class RoomEmergencyChildN(
    var isSelect: Boolean = false,
    var sigNode: SigNode?,
    var emergencyElement: EmergencyElement
) : BaseExpandNode() {

    //这是一个二级节点，故不用填充
    override val childNode: MutableList<BaseNode>?
        get() = null
}
