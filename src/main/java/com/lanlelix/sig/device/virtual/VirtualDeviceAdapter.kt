/*
 * Renders one row per virtual device and colours it by how that virtual device relates to the real
 * device whose MAC is held in currentRealNodeMac. The caller sets that MAC and the realDevices
 * list. Each bind finds the matching real device, then checks which real devices claim the row's
 * virtual id, so the row shows as selected, bound elsewhere, or free.
 */
package com.lanlelix.sig.device.virtual

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.VirtualDeviceBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class VirtualDeviceAdapter(
    data: MutableList<VirtualDeviceBean>,
    val realDevices: MutableList<ScannerBluetoothDevice>
) : BaseQuickAdapter<VirtualDeviceBean, BaseViewHolder>(R.layout.item_virtual_device, data) {
    /**
     * MAC of the real device being configured; an empty value matches no real device, so every row
     * then renders black with no tick and no bind label.
     */
    var currentRealNodeMac: String = ""

    override fun convert(helper: BaseViewHolder, item: VirtualDeviceBean) {
        helper.setText(R.id.tv_virtual_device_name, item.name)
        //判断是否选中当前设备
        val curRealNode = realDevices.firstOrNull { it.scannerNode!!.mac == currentRealNodeMac }
        // Hide the tick first so a recycled row never keeps it from an earlier bind; only the
        // selected branch shows it again.
        helper.setGone(R.id.iv_selected,true)
        if (curRealNode != null) {
            // The current real device is bound to this virtual id: highlight the row and stop,
            // since its own binding needs no label.
            if (curRealNode.virtualId == item.id) {
                helper.setTextColor(
                    R.id.tv_virtual_device_name,
                    ContextCompat.getColor(context, R.color.theme_color)
                )
                helper.setGone(R.id.iv_selected, false)
                helper.setGone(R.id.tv_bind_device_name, true)
                return
            }
        } else {
            helper.setTextColor(
                R.id.tv_virtual_device_name,
                ContextCompat.getColor(context, R.color.black)
            )
            helper.setGone(R.id.tv_bind_device_name, true)
            return
        }

        //已绑定其它设备
        val otherBoundRealNode =
            realDevices.firstOrNull { it.scannerNode!!.mac != currentRealNodeMac && it.virtualId == item.id }
        var bindName = "🔗"
        if (otherBoundRealNode != null) {
            val name = otherBoundRealNode.scannerNode?.nodeRemark?.name
            // Prefers the node's remark name and falls back to the device name when the remark is
            // null or empty.
            bindName = if (TextUtils.isEmpty(name)) {
                "🔗" + otherBoundRealNode.scannerNode!!.deviceInfo!!.deviceName
            } else {
                "🔗" + (otherBoundRealNode.scannerNode?.nodeRemark?.name ?: "")
            }
        }
        helper.setText(R.id.tv_bind_device_name, bindName)
        //处理UI状态
        if (otherBoundRealNode != null) {
            helper.setGone(R.id.tv_bind_device_name, false)
            helper.setTextColor(
                R.id.tv_virtual_device_name,
                ContextCompat.getColor(context, R.color.gray)
            )
            helper.setTextColor(
                R.id.tv_bind_device_name,
                ContextCompat.getColor(context, R.color.gray)
            )
        } else {
            helper.setTextColor(
                R.id.tv_virtual_device_name,
                ContextCompat.getColor(context, R.color.black)
            )
            helper.setGone(R.id.tv_bind_device_name, true)
        }

    }
}
