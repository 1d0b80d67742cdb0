/*
 * Two-level expandable list of ExpandTitleN section headers and sensor rows. Headers are drawn by
 * a full-span BaseTitleProvider and sensor rows by DiagnosisSensorChildProvider, and getItemType
 * maps each flattened node to a provider's type.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandDiagnosisSensorChildN
import com.lanlelix.sig.bean.ExpandTitleN

/**
 * Motion Sensor Diagnosis Logs
 */
class DiagnosisSensorListAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>?) {

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        addNodeProvider(DiagnosisSensorChildProvider())
    }

    /**
     * The returned types must agree with the itemViewType each provider registered in init
     * declares.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandDiagnosisSensorChildN) {
            return 1
        }
        // -1 matches none of the providers registered here.
        return -1
    }
}
