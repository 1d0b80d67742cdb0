/*
 * Lists OTA candidates grouped under section headers and tracks at most one chosen row for the
 * update. Each row takes its identity from a mesh node record or, failing that, from a scanned
 * Bluetooth node, and shows a current-version to target-version line built from that source and
 * the item's otaFile. Only rows with a scanned node show signal strength and a selection icon. A
 * caller sets the choice with selectPosition, reads it with getSelectDevices and resets it with
 * clearSelectData.
 */
package com.lanlelix.sig.dfu

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.OtaDeviceBean
import com.lanlelix.sig.bean.OtaDeviceListBean
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.GlideUtils

class DfuAdapter(layoutId: Int, headResId: Int, listData: MutableList<OtaDeviceListBean>) :
    BaseSectionQuickAdapter<OtaDeviceListBean, BaseViewHolder>(headResId, listData) {

    /**
     * Adapter position of the chosen row; -1 means nothing is chosen.
     */
    private var selectPosition: Int = -1

    init {
        setNormalLayout(layoutId)
    }

    override fun convertHeader(helper: BaseViewHolder, item: OtaDeviceListBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, section: OtaDeviceListBean) {
        // Non-header rows are expected to carry an OtaDeviceBean; any other type makes this cast
        // throw.
        val item = section.t as OtaDeviceBean
        val bluetoothDevice = item.bluetoothDevice
        val scannerNode = bluetoothDevice?.scannerNode
        var deviceName: String? = ""
        var address = ""
        // These defaults of 1 are what the icon lookup receives when a row has neither a mesh node
        // nor a scanned node.
        var companyIdInt = 1
        var hardwareVersionInt = 1
        var deviceTypeInt = 1
        if (item.sigNode != null) {
            deviceName = item.sigNode!!.name
            deviceTypeInt = item.sigNode!!.deviceType
            companyIdInt = item.sigNode!!.companyId
            hardwareVersionInt = item.sigNode!!.hardwareVersion
            address =
                "(${item.sigNode!!.macAddress})${item.sigNode!!.companyId}.${item.sigNode!!.deviceType}.${item.sigNode!!.hardwareVersion}" +
                        ".${item.sigNode!!.productVersion} ${context.getString(R.string.HY_UpdateTo)} ${item.otaFile.company}.${item.otaFile.productType}.${item.otaFile.productVersion}" +
                        ".${item.otaFile.softwareVersion}"
        } else if (scannerNode != null) {

            deviceName = scannerNode.deviceInfo!!.deviceName
            deviceTypeInt = scannerNode.deviceInfo!!.deviceType
            companyIdInt = scannerNode.deviceInfo!!.companyId
            hardwareVersionInt = 1
            address =
                "(${scannerNode.mac})${scannerNode.deviceInfo!!.companyId}.${scannerNode.deviceInfo!!.deviceType}.${scannerNode.hardwareVersion}.${scannerNode.version} " +
                        "${context.getString(R.string.HY_UpdateTo)} ${item.otaFile.company}.${item.otaFile.productType}.${item.otaFile.productVersion}.${item.otaFile.softwareVersion}"

        }
        helper.setText(R.id.tv_scan_dev_name, deviceName)
        if (scannerNode != null) {
            helper.setBackgroundResource(R.id.ll_new_add_dev_list_time,R.color.white)
            helper.setGone(R.id.iv_scan_dev_rssi, false)
            helper.setGone(R.id.iv_scan_dev_go, false)
            helper.setImageResource(
                R.id.iv_scan_dev_rssi,
                BluetoothUtil.getRssiImageByRssi(bluetoothDevice?.scanResult?.rssi)
            )
            helper.getView<ImageView>(R.id.iv_scan_dev_go).apply {
                // The row whose layout position equals selectPosition gets the success icon tinted
                // with the theme colour; every other row gets the next arrow with its tint
                // cleared, so recycled rows lose an old tint.
                setImageResource(if (selectPosition == helper.layoutPosition) R.mipmap.success else R.mipmap.next)
                imageTintList =
                    if (selectPosition == helper.layoutPosition) this@DfuAdapter.context.resources.getColorStateList(
                        R.color.theme_color
                    ) else null
            }
        }else{
            // Rows without a scanned node get a gray background and no signal or selection icon.
            helper.setBackgroundResource(R.id.ll_new_add_dev_list_time,R.color.gray)
            helper.setGone(R.id.iv_scan_dev_rssi, true)
            helper.setGone(R.id.iv_scan_dev_go, true)
        }


        GlideUtils.loadDeviceInfo(
            DeviceManager.getDeviceWithDeviceType(
                companyIdInt,
                hardwareVersionInt,
                deviceTypeInt
            ).icon,
            helper.getView(R.id.tv_scan_dev_image)
        )
        helper.setText(R.id.tv_scan_dev_mac, address)
    }

    /**
     * Resets the choice without refreshing the list, so icons already on screen stay until their
     * rows are rebound.
     */
    fun clearSelectData() {
        selectPosition = -1
    }

    fun selectPosition(position: Int) {
        this.selectPosition = position
        // Refreshes every row so the old choice loses its success icon and the new one gains it.
        notifyDataSetChanged()
    }

    fun getSelectDevices(): OtaDeviceListBean? {
        if (selectPosition == -1) {
            return null
        }
        // Indexes data directly with the stored position, so it returns whatever entry sits there,
        // header or device.
        return data[selectPosition]
    }
}
