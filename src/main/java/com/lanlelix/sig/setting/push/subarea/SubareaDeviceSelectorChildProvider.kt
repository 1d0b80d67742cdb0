/*
 * Draws one device row in a device picker. It casts the node to ExpandSigNodeChildN, looks up the
 * device definition to load its icon, and fills in the name and description. How the row looks
 * depends on the node's isNCS value, the item's isNonselectable and isSelected flags, and the
 * provider's type. A row that can't be picked gets a gray background and an arrow. A row that can
 * be picked gets a ripple background, and a success mark when it is selected.
 */
package com.lanlelix.sig.setting.push.subarea

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils

class SubareaDeviceSelectorChildProvider(val type: Int) : BaseNodeProvider() {

    /**
     * Must match the value the owning adapter's getItemType returns for child rows, which is 1 for
     * ExpandSigNodeChildN in SubareaListAdapter.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_subarea_device_selector

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException if the adapter sends any other node type to this provider.
        val data = item as ExpandSigNodeChildN
        val iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        val deviceBean = DeviceManager.getDeviceWithDeviceType(data.sigNode.companyId, data.sigNode.hardwareVersion, data.sigNode.deviceType)
        GlideUtils.loadDeviceInfo(deviceBean.icon, iv_icon)
        helper.setText(R.id.tv_title, data.sigNode.name)
        helper.setText(R.id.tv_title_des, data.sigNode.deviceInfo.deviceName)
        // View holders are recycled, so the color goes back to black here. Otherwise a row last
        // drawn as an old device would stay pale red.
        helper.setTextColor(R.id.tv_title_des, ContextCompat.getColor(context, R.color.black))
        // NCS 标识
        if (data.sigNode.isNCS == 1) {
            // The badge shows only when isNCS is 1, and any other value hides it.
            helper.setGone(R.id.iv_device_ncs, false)
        } else {
            helper.setGone(R.id.iv_device_ncs, true)
        }
        // isNonselectable is a nullable Boolean, and null counts as selectable.
        if (data.isNonselectable == true) {// 不可选
            helper.setGone(R.id.tv_identify, true)
            helper.setImageResource(R.id.iv_element_go, R.mipmap.next)
            helper.setBackgroundColor(R.id.ll_item_content, ContextCompat.getColor(context, R.color.gray))
        } else { // 可选
            // A type of 0 never shows the identify label. Any other type shows it for selectable
            // rows.
            if (type == 0) {
                helper.setGone(R.id.tv_identify, true)
            } else {
                //标注 1新设备 0老设备
                helper.setGone(R.id.tv_identify, false)
                // Only an isNCS of exactly 0 adds the warning line and turns the text pale red.
                if (data.sigNode.isNCS == 0) { //标注设备如果是老设备 文本中加入标记
                    helper.setText(R.id.tv_title_des, data.sigNode.deviceInfo.deviceName
                            + "\n" + context.getString(R.string.HY_PartitionOldDeviceUseInfo))
                    helper.setTextColor(R.id.tv_title_des, ContextCompat.getColor(context, R.color.pale_red))
                }
            }
            // This resets the background, because a recycled row may still have the gray
            // background of a row that can't be picked.
            helper.setBackgroundResource(R.id.ll_item_content, R.drawable.btn_ripple_white)
            // A null isSelected counts as not selected.
            if (data.isSelected == true)
                helper.setImageResource(R.id.iv_element_go, R.mipmap.success)
            else
                helper.setImageResource(R.id.iv_element_go, R.mipmap.next)
        }
    }
}
