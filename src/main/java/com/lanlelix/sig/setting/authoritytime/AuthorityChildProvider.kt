/*
 * Binds one device row of the authority-time list. It shows the icon from the device-type lookup,
 * the name, an optional clock marker, and a switch reflecting whether the device has a time role.
 * It serves view type 1, the type AuthorityTimeAdapter assigns to ExpandAuthorityTimeChildN nodes.
 */
package com.lanlelix.sig.setting.authoritytime

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandAuthorityTimeChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils
import com.suke.widget.SwitchButton

class AuthorityChildProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_authority_time

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // This relies on the adapter giving type 1 only to ExpandAuthorityTimeChildN nodes; any
        // other node would throw ClassCastException.
        val node = item as ExpandAuthorityTimeChildN
        val ivDevice = helper.getView<ImageView>(R.id.iv_authority_time_device)
        val deviceInfo = node.sigNode
        val device = DeviceManager.getDeviceWithDeviceType(
            deviceInfo.companyId,
            deviceInfo.hardwareVersion,
            deviceInfo.deviceType
        )
        GlideUtils.loadDeviceInfo(device.icon, ivDevice)

        val tvName = helper.getView<TextView>(R.id.tv_authority_time_name)
        tvName.text = node.sigNode.name

        // A clockType of 0 removes the marker. Any other value puts an 18dp clock icon to the
        // right of the name, with a 4dp gap.
        if (node.deviceInfo.clockType == 0) {
            tvName.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = ContextCompat.getDrawable(context, R.mipmap.clock)
            // setCompoundDrawables draws with the bounds as set, so without these bounds the icon
            // would not show at the intended size.
            drawable!!.setBounds(
                0, 0, ConvertUtils.dp2px(18f),
                ConvertUtils.dp2px(18f)
            )
            tvName.setCompoundDrawables(null, null, drawable, null)
            tvName.compoundDrawablePadding = ConvertUtils.dp2px(4f)
        }

        val sbSwitch = helper.getView<SwitchButton>(R.id.sb_authority_time)
        // A null enableSwitch leaves the switch disabled.
        val enableSwitch = node.enableSwitch ?: false
        sbSwitch.isEnabled = enableSwitch
        // Any nonzero timeRole turns the switch on and colors the name with the theme color. A
        // value of 0 turns it off and colors the name black.
        sbSwitch.isChecked = node.sigNode.timeRole != 0
        if (node.sigNode.timeRole != 0) {
            helper.setTextColor(R.id.tv_authority_time_name, ContextCompat.getColor(context, R.color.theme_color))
        } else {
            helper.setTextColor(R.id.tv_authority_time_name, ContextCompat.getColor(context, R.color.black))
        }

        // The holder is kept out of the recycle pool, so each row keeps its own view.
        helper.setIsRecyclable(false)
    }
}
