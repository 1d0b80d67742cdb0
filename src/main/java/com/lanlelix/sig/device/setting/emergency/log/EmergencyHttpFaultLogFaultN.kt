/*
 * An expandable emergency log row wrapping a Fault from the HTTP log. It starts collapsed, so its
 * child rows appear only after expansion.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.Fault

class EmergencyHttpFaultLogFaultN(override val childNode: MutableList<BaseNode>?, val fault: Fault) :
    BaseExpandNode() {
    init {
        isExpanded = false
    }
}
