/*
 * Renders one child row of the push list. It casts the node to ExpandObjectChildN and its wrapped
 * object to SigPushElement, so any other node or object throws. It then shows the element's name
 * as the title and a fixed push icon.
 */
package com.lanlelix.sig.device.setting.push

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.widget.InfoTextLL
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class PushChildProvider : BaseNodeProvider() {
    /**
     * Must equal the 1 that PushListAdapter.getItemType returns for ExpandObjectChildN, or child
     * rows are not routed here.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_push

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val childNode = item as ExpandObjectChildN
        val sigPushElement = childNode.childObject as SigPushElement
        helper.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(sigPushElement.name)
        helper.setImageResource(R.id.iv_icon_text_ll, R.mipmap.main_push)
    }
}
