/*
 * Leaf row pairing a motion sensor element with a light sensor element, plus an optional light
 * list and an optional selection bean.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

class ExpandSVDeviceMotionChildN(
    var motionSensorElement: MotionSensorElement,
    var lightSensorElement: LightSensorElement,
    var lightElementList: List<LightElement>?,
    var selectLightSensorItemBean: SelectLightSensorItemBean?
) : BaseNode(){
    /**
     * Always null, so this row never expands.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
