/*
 * Leaf list node wrapping one mesh emergency element; its childNode is always null, so it has no
 * children.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

import no.nordicsemi.android.meshprovisioner.table.EmergencyElement

class ExpandSVDeviceEmergencyChildN(
    var emergencyElement: EmergencyElement
) : BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

}
