/*
 * Renders each room emergency child row. It shows the element's name, and shows a check mark only
 * when that element's main unicast address equals the emergency publish address held by the
 * hosting activity.
 */
package com.lanlelix.sig.device.setting.emergency.controlobject

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN

class SimpleSelectEmergencyChildProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_select_emergency_control

    /**
     * The item must be a RoomEmergencyChildN and the context a
     * SelectEmergencyControlObjectActivity with sigPushElement set; otherwise the cast or the !!
     * throws.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val n = item as RoomEmergencyChildN
        helper.setText(R.id.tv_select_emergency_control_all_name, n.emergencyElement.name)
            .setVisible(
                R.id.iv_select_emergency_control_all_success,
                (context as SelectEmergencyControlObjectActivity).sigPushElement!!.emergencyPublishAddress == n.emergencyElement.mainUnicast
            )
    }



    /**
     * This value matches the 1 that SimpleSelectEmergencyAdapter.getItemType returns for
     * RoomEmergencyChildN.
     */
    override val itemViewType: Int
        get() = 1
}
