/*
 * Binds one sig node row for NCSDeviceListAdapter (view type 1) using the shared item_ncs_config
 * layout: device icon, node name, a dotted version string, the device name with any chosen config,
 * and colours taken from the integer isSelected state.
 */
package com.lanlelix.sig.setting.ncs

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandNCSSigNodeChildN
import com.lanlelix.sig.util.GlideUtils

class NCSDeviceListChildProvider:BaseNodeProvider()  {
    override val layoutId: Int
        get() = R.layout.item_ncs_config
    override val itemViewType: Int
        get() = 1


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val itemNode = item as ExpandNCSSigNodeChildN
        val imageView = helper.getView<ImageView>(R.id.iv_image)
        GlideUtils.loadDeviceInfo(itemNode.sigNode.deviceInfo.icon, imageView)
        helper.setText(R.id.tv_title, itemNode.sigNode.name)
        helper.setGone(R.id.tv_product, false)
        helper.setTextColor(R.id.tv_product, ContextCompat.getColor(context, R.color.textColorPrimary))
        // Joins four fields with dots: companyId 2, deviceType 5, hardwareVersion 1 and
        // productVersion 3 give 2.5.1.3.
        helper.setText(R.id.tv_product, "${itemNode.sigNode.companyId}.${itemNode.sigNode.deviceType}.${itemNode.sigNode.hardwareVersion}.${itemNode.sigNode.productVersion}")
        // TextUtils.isEmpty is true for null or empty text, so only a non-empty config name adds
        // the → suffix.
        if (TextUtils.isEmpty(itemNode.selectedConfigName)) {
            helper.setText(R.id.tv_memo, itemNode.sigNode.deviceInfo.deviceName)
        }else {
            helper.setText(R.id.tv_memo, "${itemNode.sigNode.deviceInfo.deviceName} → ${itemNode.selectedConfigName}")
        }


        // isSelected has three cases: 1 gives a theme-tinted background, 0 white, and any other
        // value gray. For 1 and 0 the title turns theme-coloured once a config name is set; any
        // other value always uses black.
        if (itemNode.isSelected == 1) {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.theme_color_10))
            if (!TextUtils.isEmpty(itemNode.selectedConfigName)) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.theme_color))
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
            }
        } else if (itemNode.isSelected == 0) {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.white))
            if (!TextUtils.isEmpty(itemNode.selectedConfigName)) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.theme_color))
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
            }
        }else {
            helper.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.gray_dark))
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black))
        }
    }
}
