/*
 * Binds nearby Bluetooth scan results to list rows and shows each one's signal strength as an icon
 * and in dB. A result with gatewayDeviceInfo shows the gateway's name, image and version. A result
 * without it shows the scanned node's name, a loaded icon and its version. A check mark replaces
 * the arrow when the row matches selectedItem by MAC, and only results of the same kind are
 * compared.
 */
package com.lanlelix.sig.setting.gateway

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class NearbyGatewayAdapter(data: MutableList<ScannerBluetoothDevice>) :
    BaseQuickAdapter<ScannerBluetoothDevice, BaseViewHolder>(
        R.layout.item_scan_device,
        data
    ) {

    /**
     * Set from outside the adapter; rows only show a change the next time they are bound.
     */
    var selectedItem: ScannerBluetoothDevice? = null

    override fun convert(helper: BaseViewHolder, item: ScannerBluetoothDevice) {
        // Reset to the arrow on every bind, so a recycled row does not keep the check mark of an
        // earlier selection.
        helper.setImageResource(R.id.iv_scan_dev_go, R.mipmap.next)
        helper.setImageResource(
            R.id.iv_scan_dev_rssi,
            BluetoothUtil.getRssiImageByRssi(item.scanResult!!.rssi)
        )
            .setText(R.id.tv_scan_dev_rssi, item.scanResult!!.rssi.toString() + " dB")

        if (item.gatewayDeviceInfo != null) {
            helper.setText(R.id.tv_scan_dev_name, item.gatewayDeviceInfo!!.gatewayName)
                .setImageResource(R.id.tv_scan_dev_image, item.gatewayDeviceInfo!!.bigImgResId)
                .setText(R.id.tv_scan_dev_mac, item.gatewayDeviceInfo!!.mac)

            // Built as type.company.0.version, with a fixed 0 in the third place; it overwrites
            // the plain MAC set just above.
            val version =
                "Mac:" + item.gatewayDeviceInfo!!.mac + "  " + item.gatewayDeviceInfo!!.gatewayType + "." + item.gatewayDeviceInfo!!.companyId + ".0." + item.gatewayDeviceInfo!!.version
            helper.setText(R.id.tv_scan_dev_mac, version)


            // A match needs the selection to be a gateway too, with the same MAC.
            if (selectedItem != null && selectedItem!!.gatewayDeviceInfo != null && selectedItem!!.gatewayDeviceInfo!!.mac == item.gatewayDeviceInfo!!.mac) {
                helper.setImageResource(R.id.iv_scan_dev_go, R.mipmap.success)
            }
        } else {
            // Without gatewayDeviceInfo, scannerNode and its deviceInfo must both be present,
            // because both are read with !!.
            helper.setText(R.id.tv_scan_dev_name, item.scannerNode!!.deviceInfo!!.deviceName)
            val modelImageImageView = helper.getView<ImageView>(R.id.tv_scan_dev_image)
            GlideUtils.loadDeviceInfo(item.scannerNode!!.deviceInfo!!.icon, modelImageImageView)

            val macStr =
                "Mac:" + item.scannerNode!!.mac + "  " + item.scannerNode!!.deviceInfo!!.companyId + "." + item.scannerNode!!.deviceInfo!!.deviceType + "." + item.scannerNode!!.hardwareVersion + "." + item.scannerNode!!.version
            helper.setText(R.id.tv_scan_dev_mac, macStr)
            // A gateway selection never matches here; a node selection matches by the node's MAC.
            if (selectedItem != null && selectedItem!!.gatewayDeviceInfo == null && selectedItem!!.scannerNode!!.mac == item.scannerNode!!.mac) {
                helper.setImageResource(R.id.iv_scan_dev_go, R.mipmap.success)
            }
        }
    }

}
