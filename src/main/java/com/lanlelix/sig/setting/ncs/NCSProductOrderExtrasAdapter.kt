/*
 * Shows one order-extra entry as a single text block. The block holds the entry's ordersName, then
 * a line with the number of commands and their total byte length, then each command's bytes as a
 * hex string on its own line.
 */
package com.lanlelix.sig.setting.ncs

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigOrderExtraBean

class NCSProductOrderExtrasAdapter(
    data: MutableList<NCSMngProductConfigOrderExtraBean>
) : BaseQuickAdapter<NCSMngProductConfigOrderExtraBean, BaseViewHolder>(R.layout.item_ncs_product_config_order_extras, data) {


    override fun convert(holder: BaseViewHolder, item: NCSMngProductConfigOrderExtraBean) {
        var orderContent=""
        orderContent+="${item.ordersName}"
        var orderCount=item.orders.size
        var orderByteCount=0;
        var orders=""
        // A newline is added after every hex string but the last, so the text ends without a blank
        // line. For example, commands of 3 and 5 bytes give a count of 2, a total of 8 bytes and
        // two hex lines.
        item.orders.forEachIndexed{ index ,it ->
            orderByteCount+=it.size
            orders+="${ConvertUtils.bytes2HexString(it)}${if(index==item.orders.size-1) "" else "\n"}"
        }

        orderContent+="\n指令条数:${orderCount} (${orderByteCount} 字节)\n"
        orderContent+=orders
        holder.setText(R.id.tv_value, orderContent)
    }

}
