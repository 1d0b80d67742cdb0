/*
 * Leaf tree node for a motion sensor device, holding its profile and an optional list of trigger
 * operations; childNode is always null, so the node has no children.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.setting.onekey.sv.OneKeySVMotionSensorTriggerOperation

class EXpandOneKeySVDeviceMotionSensorChildN(
    val deviceInfo: DeviceInfo,
    var sensorProfile: MotionSensorProfile,
    var triggerOperations: ArrayList<OneKeySVMotionSensorTriggerOperation>? = null
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

}
