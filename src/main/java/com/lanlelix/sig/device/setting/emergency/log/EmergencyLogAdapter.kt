/*
 * Builds the emergency log list on three levels: date title rows, fault rows and remark rows. Each
 * level's node classes map to one view type, which one provider handles; titles and faults span
 * the full width. The SigNode is passed only to the fault provider.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.R
import no.nordicsemi.android.meshprovisioner.table.SigNode

class EmergencyLogAdapter(nList: MutableList<EmergencyLogTitleDataN>, sigNode: SigNode) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {
    init {
        addFullSpanNodeProvider(EmergencyLogTitleProvider())

        addFullSpanNodeProvider(EmergencyLogFaultProvider(sigNode))
        addNodeProvider(EmergencyLogRemarkProvider())

        // Taps on this view inside a row are reported through the child click listener rather than
        // as a plain row click.
        addChildClickViewIds(R.id.ll_emergency_log_fault_remark)

    }
    /**
     * Three fault node classes share type 1 and three remark classes share type 2, so each
     * provider must handle every class mapped to its type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is EmergencyLogTitleDataN -> {
                0
            }
            is EmergencyLogFaultN, is EmergencyHttpFaultLogFaultN, is EmergencyHttpSelfTestLogFaultN -> {
                1
            }
            is EmergencyLogRemarkN, is EmergencyHttpLogRemarkN, is EmergencyHttpFaultRemarkN -> {
                2
            }
            else -> -1
        }
    }

}
