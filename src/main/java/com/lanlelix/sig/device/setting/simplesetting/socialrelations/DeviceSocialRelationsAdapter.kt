/*
 * Lists a device's social relations as title rows with object children. These are drawn by
 * BaseTitleProvider and by a SocialChildProvider built for the selected node.
 */
package com.lanlelix.sig.device.setting.simplesetting.socialrelations

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN

import no.nordicsemi.android.meshprovisioner.table.SigNode

class DeviceSocialRelationsAdapter(nList: MutableList<BaseNode>, selectNode: SigNode) : BaseNodeAdapter(nList) {

    /**
     * Held as a field so that code holding the adapter can reach the child provider; init sets it
     * before it is registered.
     */
    var socialChildProvider: SocialChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        socialChildProvider = SocialChildProvider(selectNode)
        addNodeProvider(socialChildProvider!!)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {

        // Titles map to 0 and object children to 1, and any other node gets -1.
        return when (data[position]) {
            is ExpandTitleN -> 0
            is ExpandObjectChildN -> 1
            else -> -1
        }
    }
}
