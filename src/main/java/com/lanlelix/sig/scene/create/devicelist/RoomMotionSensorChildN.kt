/*
 * Holds one motion-sensor row: a selection flag, its mesh node, a control name and the sensor
 * element. childNode returns null, so this leaf never expands into sub-rows.
 */
package com.lanlelix.sig.scene.create.devicelist

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class RoomMotionSensorChildN(
    var isSelect: Boolean = false,
    var sigNode: SigNode,
    var controlName: String,
    var motionSensorElement: MotionSensorElement
) : BaseExpandNode() {

    //这是一个二级节点，故不用填充
    override val childNode: MutableList<BaseNode>?
        get() = null
}
