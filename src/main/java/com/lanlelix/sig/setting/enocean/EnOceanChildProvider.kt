/*
 * Draws the child rows of the EnOcean tree, showing only the name of the EnOcean record that each
 * child node wraps.
 */
package com.lanlelix.sig.setting.enocean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandEnOceanChildN

class EnOceanChildProvider : BaseNodeProvider() {
    /**
     * This matches the 1 that EnOceanExpandAdapter.getItemType returns for ExpandEnOceanChildN,
     * which is what lets the cast in convert hold.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_en_ocean_name

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val childN = item as ExpandEnOceanChildN
        helper.setText(R.id.tv_en_ocean_name, childN.enOcean.name)
    }


}
