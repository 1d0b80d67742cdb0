/*
 * Leaf list item for one motion sensor: a name, an optional MotionSensorElement and test log
 * entry, a diagnosis state and a selection flag.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs

/**
 * diagnosisState is nullable and defaults to 0, so any reader must handle null.
 */
class ExpandDiagnosisSensorChildN(
    var sensorName : String,
    var motionSensor: MotionSensorElement ? = null,
    var motionSensorLog: MotionSensorTestLogs.TestSensorBean? =null,
    var diagnosisState:Int? = 0,//0代表什么都没做  其他还有 1 运行中 2 运行结束
    var isSelect : Boolean = false,
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
