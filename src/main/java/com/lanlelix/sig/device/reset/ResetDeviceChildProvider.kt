/*
 * Binds one reset-device row. The row whose layout position equals selectPosition gets the theme
 * highlight and a tinted check icon, and non-BMS gateway nodes are shaded. The name, signal
 * strength, icon, error marker and a MAC/version line are filled from the scan bean. The adapter
 * writes selectPosition, and the highlight follows on the next bind.
 */
package com.lanlelix.sig.device.reset

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ResetDeviceListChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils

class ResetDeviceChildProvider : BaseNodeProvider() {
    /**
     * The list position of the selected row, or -1 for none. It is compared against
     * layoutPosition, which counts title rows as well.
     */
    var selectPosition = -1


    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return R.layout.item_scan_device
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val n = item as ResetDeviceListChildN
        val goDevider = helper.getView<ImageView>(R.id.iv_scan_dev_go)
        // Cleared on every bind because a recycled view may still carry the theme tint from a
        // previously selected row.
        goDevider.imageTintList = null

        if (helper.layoutPosition == selectPosition) {
            helper.setBackgroundResource(
                R.id.ll_new_add_dev_list_time, R.drawable.shape_theme_color_border
            )
            goDevider.setImageResource(R.mipmap.success)
            goDevider.imageTintList = context.resources.getColorStateList(R.color.theme_color)
            helper.setGone(R.id.iv_scan_dev_go, false)
        } else {
            // Gateway nodes that are not BMS gateways get a half-transparent dark background. This
            // check needs scannerNode and its deviceInfo to be non-null, or the !! throws.
            if (DeviceManager.isGateway2Node(n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo!!) && !DeviceManager.isBMSGateway2Node(
                    n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo!!
                )
            ) {
                helper.setBackgroundResource(
                    R.id.ll_new_add_dev_list_time, R.color.black_transparency_50
                )
                helper.setGone(R.id.iv_scan_dev_go, true)
            } else {
                helper.setBackgroundResource(R.id.ll_new_add_dev_list_time, R.color.white)
                helper.setGone(R.id.iv_scan_dev_go, true)
            }
        }

        // Net type 0 always shows the scanned device name. Any other type shows the stored dbName
        // when it is non-empty.
        if (n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode!!.deviceNetType == 0) {
            helper.setText(R.id.tv_scan_dev_name, n.resetDeviceScanBean.getDeviceName())
        } else {
            if (TextUtils.isEmpty(n.resetDeviceScanBean.dbName)) {
                helper.setText(R.id.tv_scan_dev_name, n.resetDeviceScanBean.getDeviceName())
            } else {
                helper.setText(R.id.tv_scan_dev_name, n.resetDeviceScanBean.dbName)
            }
        }
        helper.setImageResource(R.id.iv_scan_dev_rssi, n.resetDeviceScanBean.getRssiImage())
        // When scanResult is null, the safe call yields null and toString prints "null".
        helper.setText(
            R.id.tv_scan_dev_rssi, n.resetDeviceScanBean.scannerBluetoothDevice.scanResult?.rssi.toString()
        )

        if (n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode != null && n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo != null) {
            GlideUtils.loadDeviceInfo(
                n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode!!.deviceInfo!!.icon,
                helper.getView(R.id.tv_scan_dev_image)
            )
        }
        // The error icon uses setVisible, so it keeps its space when hidden. It is shown for net
        // type 2 or when the room is flagged as an error.
        if (n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceNetType == 2 || n.resetDeviceScanBean.isErrorRoom == true) {
            helper.setVisible(R.id.iv_scan_dev_error, true)
        } else {
            helper.setVisible(R.id.iv_scan_dev_error, false)
        }
        val macAddress: String? = n.resetDeviceScanBean.getMacAddress()

        val scannerNode = n.resetDeviceScanBean.scannerBluetoothDevice.scannerNode!!
        val deviceInfo = scannerNode.deviceInfo!!
        val versionText = "${deviceInfo.companyId}.${deviceInfo.deviceType}.${scannerNode.hardwareVersion}.${scannerNode.version}"

        // An empty MAC or the bare "Mac:" text shows only the version text. Otherwise the MAC and
        // the version are joined by two spaces.
        if (TextUtils.isEmpty(macAddress) || (!TextUtils.isEmpty(macAddress) && macAddress.equals("Mac:", ignoreCase = false))) {
            helper.setText(
                R.id.tv_scan_dev_mac,
              versionText
            )
        } else {
            helper.setText(
                R.id.tv_scan_dev_mac,
                macAddress + "  " + versionText
            )
        }
    }
}
