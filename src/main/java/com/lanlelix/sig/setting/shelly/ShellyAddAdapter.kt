/*
 * Fills an item_scan_device row for each scanned Shelly device with an icon chosen by device type,
 * the name, an RSSI signal image and the RSSI in dB.
 */
package com.lanlelix.sig.setting.shelly

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ShellyScanDevice
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil

class ShellyAddAdapter(data: MutableList<ShellyScanDevice>) :
    BaseQuickAdapter<ShellyScanDevice, BaseViewHolder>(R.layout.item_scan_device, data) {
    override fun convert(holder: BaseViewHolder, item: ShellyScanDevice) {
        // The device icon is the R.mipmap resource named after the device type
        val devMaxLogo = try {
            // Reflects on the mipmap class under DeviceManager.KOOL_MESH_PACKAGE_NAME for a field
            // named by item.type. Only a missing field is caught, giving resource id 0.
            Class.forName(DeviceManager.KOOL_MESH_PACKAGE_NAME + ".R\$mipmap").getField(item.type).getInt(null)
        } catch (e: NoSuchFieldException) {
            0
        }
        holder.setImageResource(R.id.tv_scan_dev_image, devMaxLogo)
        holder.setText(R.id.tv_scan_dev_name,item.name)
        holder.setImageResource(R.id.iv_scan_dev_rssi, BluetoothUtil.getRssiImageByRssi(item.rssi))
        // For example, an RSSI of -67 shows as "-67dB".
        holder.setText(R.id.tv_scan_dev_rssi,"${item.rssi}dB")
    }
}
