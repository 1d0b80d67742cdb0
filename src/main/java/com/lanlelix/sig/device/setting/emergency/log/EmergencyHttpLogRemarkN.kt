/*
 * A leaf row carrying a Remark from the HTTP log. It has no children and renders as a remark line.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.Remark

class EmergencyHttpLogRemarkN(val selfRemark: Remark) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
