/*
 * An expandable emergency log row wrapping a SelfTest record. It starts collapsed, so its child
 * rows show only after expansion.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.SelfTest

class EmergencyHttpSelfTestLogFaultN(
    override val childNode: MutableList<BaseNode>?,
    val selfTest: SelfTest
) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}
