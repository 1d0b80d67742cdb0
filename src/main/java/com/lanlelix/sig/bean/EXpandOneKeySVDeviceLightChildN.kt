/*
 * Leaf tree node for a light device in an expandable list; childNode is always null, so the node
 * never expands. It carries the light's profile, a CCT flag and a JSON string.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.LightInfo

class EXpandOneKeySVDeviceLightChildN(
    val deviceInfo: DeviceInfo,
    val lightInfo: LightInfo,
    var lightProfile: LightProfile,
    var isHasCct: Boolean,
    var simpleJsonStr: String,
    var pdTypeByLuxSensor: Int,
    ) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

}
