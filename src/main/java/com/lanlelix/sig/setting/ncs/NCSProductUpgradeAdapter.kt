/*
 * Inflates item_ncs_product_config rows for a list of product configuration beans and leaves their
 * views as the layout defines them.
 */
package com.lanlelix.sig.setting.ncs

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean

class NCSProductUpgradeAdapter(
    data: MutableList<NCSMngProductConfigBean>
) : BaseQuickAdapter<NCSMngProductConfigBean, BaseViewHolder>(R.layout.item_ncs_product_config, data) {


    override fun convert(holder: BaseViewHolder, item: NCSMngProductConfigBean) {

    }
}
