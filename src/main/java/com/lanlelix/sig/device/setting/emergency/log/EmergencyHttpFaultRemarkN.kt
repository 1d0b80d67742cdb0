/*
 * A leaf row carrying an AllFault. Its childNode is always null, so it cannot expand, and
 * EmergencyLogRemarkProvider renders it.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.AllFault

class EmergencyHttpFaultRemarkN(val allFault: AllFault) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
