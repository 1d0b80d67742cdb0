/*
 * A leaf row carrying a LogRemark. Its childNode is always null, so it never expands.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseNode

class EmergencyLogRemarkN(val logRemark: LogRemark) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
