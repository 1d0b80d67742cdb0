/*
 * An expandable date title node of the emergency log, wrapping its EmergencyLogTitleDataBean.
 * childNode is a var, so the fault rows under a title can be replaced.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class EmergencyLogTitleDataN(
    override var childNode: MutableList<BaseNode>?,
    val titleBean: EmergencyLogTitleDataBean
) : BaseExpandNode()
