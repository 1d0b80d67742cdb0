/*
 * Binds one RemoteNetwork row in one of three states. With no gateways, the row is disabled and
 * shows the HY_RemoteNotGateway tip. If at least one gateway is online, the row is enabled, the
 * tip is hidden, and a checked row gets theme-colored text with a check icon. If no gateway is
 * online, the row is disabled and shows the HY_GatewayOFFLine tip. setGone with false makes the
 * tip visible. Every path sets the enabled state, the text color and the compound drawables, so
 * reused rows keep nothing from earlier items.
 */
package com.lanlelix.sig.setting.gateway.remote

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.RemoteNetwork

class RemoteProjectNetworkAdapter(data: MutableList<RemoteNetwork>) :
    BaseQuickAdapter<RemoteNetwork, BaseViewHolder>(R.layout.item_remote_network, data) {


    override fun convert(holder: BaseViewHolder, item: RemoteNetwork) {
        val tvName = holder.getView<TextView>(R.id.tv_remote_network_name)
        tvName.text = item.networkName
        // ObjectUtils.isEmpty treats both a null list and an empty list as no gateways.
        if (ObjectUtils.isEmpty(item.gateways)) {
            holder.setEnabled(R.id.ll_remote_item, false)
            holder.setGone(R.id.tv_remote_network_tip, false)
            holder.setText(R.id.tv_remote_network_tip, context.getString(R.string.HY_RemoteNotGateway))
            tvName.setTextColor(ContextCompat.getColor(context, R.color.black_transparency_50))
            tvName.setCompoundDrawables(null, null, null, null)
        } else {
            var isOnLine = false
            // The loop stops at the first gateway with netStatus 2 and meshStatus 1. For example,
            // with [(2,0),(2,1)] it finds the second gateway and the row counts as online.
            for (gateway in item.gateways) {
                if (gateway.netStatus == 2 && gateway.meshStatus == 1) {
                    isOnLine = true
                    break
                }
            }
            if (isOnLine) {
                holder.setGone(R.id.tv_remote_network_tip, true)
                holder.setEnabled(R.id.ll_remote_item, true)
                if (item.isChecked) {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    // setCompoundDrawables draws nothing without bounds, so the icon is given an
                    // explicit 12dp square.
                    val drawable = ContextCompat.getDrawable(context, R.mipmap.success)!!
                    drawable.setTint(ContextCompat.getColor(context, R.color.theme_color))
                    drawable.setBounds(
                        0,
                        0,
                        ConvertUtils.dp2px(12f),
                        ConvertUtils.dp2px(12f)
                    )
                    tvName.setCompoundDrawables(
                        null,
                        null,
                        drawable,
                        null
                    )
                } else {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                    // The icon is cleared here so a reused row that was checked before loses it.
                    tvName.setCompoundDrawables(null, null, null, null)
                }
            } else {
                holder.setEnabled(R.id.ll_remote_item, false)
                holder.setGone(R.id.tv_remote_network_tip, false)
                holder.setText(R.id.tv_remote_network_tip, context.getString(R.string.HY_GatewayOFFLine))
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black_transparency_50))
                tvName.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
