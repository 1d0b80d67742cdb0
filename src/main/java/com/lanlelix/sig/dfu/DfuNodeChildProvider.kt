/*
 * Binds one device row of an OTA device list. It turns an ExpandOtaDeviceChildN into a name, a
 * two-line label, signal and selection icons, and a device-type icon. The identity comes from
 * sigNode when present, otherwise from the Bluetooth device's scanner node. The label's second
 * line pairs the device's current version fields with an update target, taken first from
 * ncsProductConfig, then from an OtaFile, then from an NCSOtaFile. Rows without a scanner node are
 * grayed out and their signal and selection views are hidden.
 */
package com.lanlelix.sig.dfu

import android.os.ParcelUuid
import android.widget.ImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.protocol.ScannerNode
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.protocol.DeviceManager

class DfuNodeChildProvider() : BaseNodeProvider() {
    override val layoutId: Int = R.layout.item_scan_device

    /**
     * The owning node adapter must return 1 from getItemType for the nodes this provider should
     * bind.
     */
    override val itemViewType: Int = 1

    override fun convert(holder: BaseViewHolder, baseNode: BaseNode) {
        val data = baseNode as ExpandOtaDeviceChildN
        val scannerNode: ScannerNode? = data.bluetoothDevice?.scannerNode
        var name: String
        // mac stays empty when no update target matches below, even if the device address is
        // known.
        var mac: String = ""
        // These defaults of 1 reach the icon lookup when neither sigNode nor a scanner node
        // exists.
        var deviceType: Int = 1
        var companyId: Int = 1
        // Only the sigNode branch assigns hardVersion, so in the scanner branch the icon lookup
        // uses 1.
        var hardVersion: Int = 1

        // sigNode takes precedence, so a scanner node is read for identity only when sigNode is
        // null.
        if (null != data.sigNode) {
            name = data.sigNode!!.name
            deviceType = data.sigNode!!.deviceType
            companyId = data.sigNode!!.companyId
            hardVersion = data.sigNode!!.hardwareVersion
            val macAddress = data.sigNode!!.macAddress
            if (null != data.ncsProductConfig) {
                mac = "Mac:$macAddress"
                mac += "\n"
                mac += data.sigNode!!.companyId
                mac += "."
                mac += data.sigNode!!.deviceType
                mac += "."
                mac += data.sigNode!!.hardwareVersion
                mac += "."
                mac += data.sigNode!!.productVersion
                mac += " → "
                mac += data.ncsProductConfig!!.organizeId
                mac += "."
                mac += data.ncsProductConfig!!.myId
                mac += "."
                mac += data.ncsProductConfig!!.hardwareVersion
                mac += "."
                mac += data.ncsProductConfig!!.currentConfigVersion
            } else if (null != data.otaFile && data.otaFile is OtaFile) {
                mac = "Mac:$macAddress"
                mac += "\n"
                mac += data.sigNode!!.companyId
                mac += "."
                mac += data.sigNode!!.deviceType
                mac += "."
                mac += data.sigNode!!.hardwareVersion
                mac += "."
                mac += data.sigNode!!.productVersion
                mac += " → "
                mac += data.otaFile.company
                mac += "."
                mac += data.otaFile.productType
                mac += "."
                mac += data.otaFile.productVersion
                mac += "."
                mac += data.otaFile.softwareVersion
            } else if (null != data.otaFile && data.otaFile is NCSOtaFile) {
                mac = "Mac:$macAddress"
                mac += "\n"
                mac += data.sigNode!!.companyId
                mac += "."
                mac += data.sigNode!!.deviceType
                mac += "."
                mac += data.sigNode!!.hardwareVersion
                mac += "."
                mac += data.sigNode!!.productVersion
                mac += " → "
                mac += data.sigNode!!.companyId
                mac += "."
                mac += data.sigNode!!.deviceType
                mac += "."
                mac += data.otaFile.hardwareVersion
                mac += "."
                mac += data.otaFile.softwareVersion
            }
        } else if (null != scannerNode) {
            // The scanner branch builds the same label layout as the sigNode branch, using the
            // scanner's mac, hardwareVersion and version.
            name = scannerNode.deviceInfo!!.deviceName
            deviceType = scannerNode.deviceInfo!!.deviceType
            companyId = scannerNode.deviceInfo!!.companyId
            val scannerMac = scannerNode.mac
            if (null != data.ncsProductConfig) {
                mac = "Mac:$scannerMac"
                mac += "\n"
                mac += scannerNode.deviceInfo!!.companyId
                mac += "."
                mac += scannerNode.deviceInfo!!.deviceType
                mac += "."
                mac += scannerNode.hardwareVersion
                mac += "."
                mac += scannerNode.version
                mac += " → "
                mac += data.ncsProductConfig!!.organizeId
                mac += "."
                mac += data.ncsProductConfig!!.myId
                mac += "."
                mac += data.ncsProductConfig!!.hardwareVersion
                mac += "."
                mac += data.ncsProductConfig!!.currentConfigVersion
            } else if (null != data.otaFile && data.otaFile is OtaFile) {
                mac = "Mac:$scannerMac"
                mac += "\n"
                mac += scannerNode.deviceInfo!!.companyId
                mac += "."
                mac += scannerNode.deviceInfo!!.deviceType
                mac += "."
                mac += scannerNode.hardwareVersion
                mac += "."
                mac += scannerNode.version
                mac += " → "
                mac += data.otaFile.company
                mac += "."
                mac += data.otaFile.productType
                mac += "."
                mac += data.otaFile.productVersion
                mac += "."
                mac += data.otaFile.softwareVersion
            } else if (null != data.otaFile && data.otaFile is NCSOtaFile) {
                mac = "Mac:$scannerMac"
                mac += "\n"
                mac += scannerNode.deviceInfo!!.companyId
                mac += "."
                mac += scannerNode.deviceInfo!!.deviceType
                mac += "."
                mac += scannerNode.hardwareVersion
                mac += "."
                mac += scannerNode.version
                mac += " → "
                mac += scannerNode.deviceInfo!!.companyId
                mac += "."
                mac += scannerNode.deviceInfo!!.deviceType
                mac += "."
                mac += data.otaFile.hardwareVersion
                mac += "."
                mac += data.otaFile.softwareVersion
            }
        } else {
            // With neither source, the name and label are both empty, and the row takes the gray
            // style below.
            name = ""
        }

        // The chain yields null when there is no scan result or record; containsTargetUuid then
        // returns false.
        val uuid = data.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids
        val inUpdate = containsTargetUuid(uuid)
        if (inUpdate)
            // Appends the suffix, for example "Lamp" becomes "Lamp(OTA Model)".
            name += "(OTA Model)"
        holder.setText(R.id.tv_scan_dev_name, name)
        // A scanner node decides whether the row shows signal strength and the selection icon.
        if (null != scannerNode) {
            holder.setBackgroundResource(
                R.id.ll_new_add_dev_list_time, R.color.white
            )
            holder.setGone(R.id.iv_scan_dev_rssi, false)
            holder.setGone(R.id.iv_scan_dev_go, false)
            holder.setImageResource(
                R.id.iv_scan_dev_rssi,
                BluetoothUtil.getRssiImageByRssi(data.bluetoothDevice?.scanResult?.rssi)
            )
            val imageView = holder.getView<ImageView>(R.id.iv_scan_dev_go)
            imageView.setImageResource(
                if (data.isSelected == true) R.mipmap.success else R.mipmap.info_circle
            )
            // The tint is cleared for unselected rows, so a recycled view does not keep the theme
            // tint.
            imageView.setImageTintList(
                if (data.isSelected == true) context.resources.getColorStateList(
                    R.color.theme_color
                ) else null
            )
            holder.setGone(R.id.tv_scan_dev_rssi, false)
            data.bluetoothDevice?.scanResult?.let {
                // The RSSI text is written only when a scan result exists.
                holder.setText(R.id.tv_scan_dev_rssi, "${it.rssi} dB")
            }
        } else {
            holder.setBackgroundResource(
                R.id.ll_new_add_dev_list_time, R.color.gray
            )
            holder.setGone(R.id.iv_scan_dev_rssi, true)
            holder.setGone(R.id.iv_scan_dev_go, true)
            holder.setGone(R.id.tv_scan_dev_rssi, true)
        }
        // The icon is resolved from companyId, hardVersion and deviceType as they stand after the
        // branches above.
        GlideUtils.loadDeviceInfo(
            DeviceManager.getDeviceWithDeviceType(companyId, hardVersion, deviceType).icon,
            holder.getView<ImageView>(R.id.tv_scan_dev_image)
        )
        holder.setText(
            R.id.tv_scan_dev_mac, mac
        )
    }

    // Whether the advertised service UUIDs include the mesh OTA-in-progress UUID
    private fun containsTargetUuid(list: List<ParcelUuid>?): Boolean {
        // result can only change from false to true.
        var result: Boolean = false
        list?.forEach {
            if (it.uuid == BleGattManager.MESH_OTA_ING) {
                result = true
                // return@forEach ends only the current lambda call, so the remaining UUIDs are
                // still visited.
                return@forEach
            }
        }
        return result
    }
}
