/*
 * Draws each scanned real device as a row showing its icon, a label and a device name. Rows paired
 * with a virtual device (`virtualId > 0`) get a link prefix and the theme colour. The row at
 * `currentSelectPosition` is painted white and every other row gray.
 */
package com.lanlelix.sig.device.virtual

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class RealDeviceAdapter(data: MutableList<ScannerBluetoothDevice>) :
    BaseQuickAdapter<ScannerBluetoothDevice, BaseViewHolder>(R.layout.item_real_device, data) {

    /**
     * Index of the highlighted row, starting at 0; the activity sets it and then refreshes the
     * rows.
     */
    var currentSelectPosition = 0

    override fun convert(holder: BaseViewHolder, item: ScannerBluetoothDevice) {
        val iv_device = holder.getView<ImageView>(R.id.iv_device)
        GlideUtils.loadDeviceInfo(item.scannerNode!!.deviceInfo!!.icon, iv_device)

        // The label uses the node's remark name and falls back to `deviceInfo.deviceName` when
        // that name is null or empty.
        holder.setText(
            R.id.tv_identify_name,
            if (TextUtils.isEmpty(item.scannerNode?.nodeRemark?.name)) item.scannerNode!!.deviceInfo!!.deviceName else item.scannerNode?.nodeRemark?.name
                ?: ""
        )
        var deviceName = item.scannerNode!!.deviceInfo!!.deviceName
        // For example, a device named "Lamp" with `virtualId` 3 shows "🔗Lamp" with a
        // theme-coloured label. With `virtualId` 0 it shows "Lamp" with a black label.
        if (item.virtualId > 0) {
            deviceName = "🔗" + item.scannerNode!!.deviceInfo!!.deviceName
            holder.setTextColorRes(R.id.tv_identify_name, R.color.theme_color)
        } else {
            holder.setTextColorRes(R.id.tv_identify_name, R.color.black)
        }
        holder.setText(R.id.tv_device_name, deviceName)
        // Selection is compared by position here, so callers must refresh the rows after changing
        // currentSelectPosition.
        if (holder.layoutPosition == currentSelectPosition) {
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.white))
        } else {
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context,R.color.window_gray))
        }
    }
}
