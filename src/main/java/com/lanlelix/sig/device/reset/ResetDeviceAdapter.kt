/*
 * Shows title nodes and reset-device child nodes in one list. The single selected row index lives
 * in the child provider, so its drawing and this adapter's lookup and removal all share it. A
 * value of -1 means nothing is selected.
 */
package com.lanlelix.sig.device.reset

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.ResetDeviceListChildN

class ResetDeviceAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {

    var resetDeviceChildProvider: ResetDeviceChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        resetDeviceChildProvider = ResetDeviceChildProvider()
        addNodeProvider(resetDeviceChildProvider!!)
    }

    /**
     * Returns 1 to match the child provider's itemViewType. Any other node type falls through to
     * -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ResetDeviceListChildN) {
            return 1
        }
        return -1
    }

    var selectPosition: Int
        get() = resetDeviceChildProvider?.selectPosition ?: -1
        set(value) {
            resetDeviceChildProvider?.selectPosition = value
        }

    fun getSelectExpandDeviceListChildN(): ResetDeviceListChildN? {
        if (selectPosition == -1) {
            return null
        }
        // The index points into the flat data list, so title rows count too, and a title at that
        // index gives null.
        val data = data[selectPosition]
        if (data is ResetDeviceListChildN) {
            return data
        }
        return null
    }

    fun resetSuccessRefreshUi() {
        if (selectPosition == -1) {
            return
        }
        data.removeAt(selectPosition)
        // Reset to -1 so that the row shifting into the freed index is not drawn as selected.
        resetDeviceChildProvider!!.selectPosition = -1
        notifyDataSetChanged()
    }
}
