/*
 * Holds one light element with an optional motion sensor and light sensor element, as a leaf row
 * in the adapter's node tree.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

class ExpandSVDeviceLightChildN(
    var lightElement: LightElement,
    var motionSensorElement: MotionSensorElement?,
    var lightSensorElement: LightSensorElement?
) : BaseNode(){
    /**
     * Returning null means this node has no children.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
