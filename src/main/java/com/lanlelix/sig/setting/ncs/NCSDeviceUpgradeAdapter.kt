/*
 * Flat adapter for chosen configs using the same item_ncs_config layout with the image hidden;
 * each row shows the name, old → new product, points, levels, creation time and MAC, a check mark
 * from isSelected and a background from isActivate.
 */
package com.lanlelix.sig.setting.ncs

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ncs.NCSMngAppConfigListBean

class NCSDeviceUpgradeAdapter(data: MutableList<NCSMngAppConfigListBean>) :
    BaseQuickAdapter<NCSMngAppConfigListBean, BaseViewHolder>(
        R.layout.item_ncs_config,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: NCSMngAppConfigListBean) {
        holder.setGone(R.id.iv_image, true)
        holder.setText(R.id.tv_title, item.sigNodeName)
        holder.setGone(R.id.tv_product, false)
        var deviceInfo = "${item.oldProductName} → ${item.newProductName}"
        // createTime is in seconds and is scaled to milliseconds; the MAC follows on a second line
        // after \r\n.
        var deviceRemark = "(💰 ${item.points} L${item.oldLevel} → L${item.newLevel}) ${TimeUtils.millis2String(item.createTime*1000L)}"
        deviceRemark += "\r\nMac:${item.mac}"
        holder.setText(R.id.tv_product, deviceInfo)
        holder.setText(R.id.tv_memo, deviceRemark)
        if (item.isSelected) {
            holder.setGone(R.id.iv_selected, false)
        } else {
            holder.setGone(R.id.iv_selected, true)
        }
        // Active configs get the white ripple, and inactive ones are drawn gray.
        if (item.isActivate) {
            holder.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_white)
        }else {
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.gray_dark))
        }
    }

}
