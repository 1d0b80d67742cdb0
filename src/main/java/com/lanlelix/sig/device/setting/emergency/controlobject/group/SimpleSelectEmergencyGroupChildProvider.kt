/*
 * Renders each publisher group row. It shows the group's name with its subscription count, and
 * shows a check mark when the group's publish address equals the emergency publish address of the
 * element held by SelectEmergencyControlObjectActivity.
 */
package com.lanlelix.sig.device.setting.emergency.controlobject.group

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.device.setting.emergency.controlobject.SelectEmergencyControlObjectActivity

class SimpleSelectEmergencyGroupChildProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_select_emergency_control

    /**
     * The item must be an ExpandSigPublisherChildN and the context that activity with
     * sigPushElement set, or the cast or !! throws.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val n = item as ExpandSigPublisherChildN
        // The count is appended in parentheses; for example, name Kitchen with three subscriptions
        // shows Kitchen(3).
        helper.setText(R.id.tv_select_emergency_control_all_name, n.sigPublisher.name+"("+n.sigPublisher.subscriptions.size+")")
            .setVisible(
                R.id.iv_select_emergency_control_all_success,
                (context as SelectEmergencyControlObjectActivity).sigPushElement!!.emergencyPublishAddress == n.sigPublisher.publishAddress
            )
    }



    /**
     * This value matches the 1 that SimpleSelectEmergencyGroupAdapter.getItemType returns for
     * ExpandSigPublisherChildN.
     */
    override val itemViewType: Int
        get() = 1
}
