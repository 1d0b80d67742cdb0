/*
 * Draws the header row for a node in the EnOcean tree, with the device icon, the node name, and a
 * description built from the device type's name and the node's MAC address.
 */
package com.lanlelix.sig.setting.enocean

import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandEnOceanTitleBaseN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils

class EnOceanTitleProvider : BaseNodeProvider() {

    /**
     * This matches the 0 that EnOceanExpandAdapter.getItemType returns for
     * ExpandEnOceanTitleBaseN, so the cast in convert holds.
     */
    override val itemViewType: Int
        get() = 0


    override val layoutId: Int
        get() = R.layout.item_simple_device_info

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val mEnOceanTitleBaseN = item as ExpandEnOceanTitleBaseN

        val ivDevice = helper.getView<ImageView>(R.id.iv_simple_device)
        // The device model is looked up from the company id, hardware version and device type, and
        // the same lookup is repeated below for the name.
        GlideUtils.loadDeviceInfo(
            DeviceManager.getDeviceWithDeviceType(
                mEnOceanTitleBaseN.sigNode.companyId,
                mEnOceanTitleBaseN.sigNode.hardwareVersion,
                mEnOceanTitleBaseN.sigNode.deviceType
            ).icon,
            ivDevice
        )

        // The description is the device name followed by the MAC in parentheses, so a name of
        // Switch and a MAC of 42 give Switch(42).
        helper.setText(R.id.tv_simple_device_name, mEnOceanTitleBaseN.sigNode.name)
            .setText(
                R.id.tv_simple_device_des,
                DeviceManager.getDeviceWithDeviceType(
                    mEnOceanTitleBaseN.sigNode.companyId,
                    mEnOceanTitleBaseN.sigNode.hardwareVersion,
                    mEnOceanTitleBaseN.sigNode.deviceType
                ).deviceName + "(" + mEnOceanTitleBaseN.sigNode.macAddress + ")"
            )

    }


}
