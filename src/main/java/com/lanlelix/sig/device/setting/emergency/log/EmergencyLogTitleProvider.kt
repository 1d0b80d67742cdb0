/*
 * Shows one group header row in the emergency log tree, with the group's month and entry count,
 * and opens or closes that group when the row is clicked. The base provider receives the indicator
 * view id when this provider is constructed.
 */
package com.lanlelix.sig.device.setting.emergency.log

import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider

/**
 * @Description : 紧急状态日志标题Provider
 */
class EmergencyLogTitleProvider :
    BaseTitleIndicatorNodeProvider(R.id.iv_emergency_log_item_indicator) {

    override val layoutId: Int get() {
        return R.layout.item_emergency_log_title
    }

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        super.convert(helper, baseNode)
        val titleBean: EmergencyLogTitleDataBean =
            (baseNode as EmergencyLogTitleDataN).titleBean
        val timeStr: String = TimeUtils.millis2String(titleBean.time, "yyyy-MM")

        // The title is the yyyy-MM month, followed by the group's entry count in parentheses.
        helper.setText(R.id.tv_emergency_log_item_title, "${timeStr} (${titleBean.number})")
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Expands or collapses the clicked group by its adapter position, so the provider must
        // already be attached to a node adapter when a click arrives.
        val nodeAdapter: BaseNodeAdapter = getAdapter()!!
        nodeAdapter.expandOrCollapse(position)
    }
}
