/*
 * An expandable fault row wrapping a FaultLog entry from the mesh table. It starts collapsed, so
 * its remark children stay hidden until it is expanded.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.FaultLog

class EmergencyLogFaultN(override val childNode: MutableList<BaseNode>?, val emergencyLog: FaultLog) :
    BaseExpandNode() {
    init {
        isExpanded = false
    }


}
