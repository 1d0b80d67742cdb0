/*
 * Binds each unprovisioned mesh node from a scan into a list row. The row shows the device icon,
 * model name, MAC address, step tip, a three-way state area and an editable name field. Edits to
 * the name field are written back into the adapter's data list, either as the node's virtual name
 * or as its remark name. refreshInitTip updates only the tip text of one row without rebinding the
 * whole row.
 */
package com.lanlelix.sig.device.add

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.widget.CircleProgressView
import com.lanlelix.sig.widget.OnlyOneViewGroup
import com.lanlelix.sig.widget.YellowClearEditTextLL

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode

class AddDeviceAdapter(layoutResId: Int, data: MutableList<UnprovisionedMeshNode>?) :
    BaseQuickAdapter<UnprovisionedMeshNode, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: UnprovisionedMeshNode) {
        //名称头像
        val tvHead: ImageView = helper.getView(R.id.tv_add_device_item_device)
        // The non-null cast throws if the scanner node or its device info is missing, so every row
        // needs both.
        val deviceInfo =
            item.scannerBluetoothDevice?.scannerNode?.deviceInfo as DeviceInfo
        GlideUtils.loadDeviceInfo(deviceInfo.icon, tvHead)
        //设备名称
        helper.setText(
            R.id.tvAddDeviceItemDeviceType,
            context.getString(R.string.HY_Model) + ":" + item.scannerBluetoothDevice?.scannerNode?.deviceInfo!!.deviceName
        )

        helper.setText(
            R.id.tv_add_device_item_mac,
            "Mac:" + item.scannerBluetoothDevice.scanResult!!.device.address
        )
        helper.setText(
            R.id.tvAddDeviceItemTip, item.provisionStepStr
        )
        //状态
        val oovgAddDeviceItemState: OnlyOneViewGroup =
            helper.getView(R.id.oovg_add_device_item_state)
        // Step 0 shows child 0 and step 4 shows child 1. Any other step shows child 2 with the
        // step number as progress; for example, step 2 sets the circle's progress to 2.
        when (item.provisionStepRecord.provisionStep) {
            0 -> {
                oovgAddDeviceItemState.showIndexView(0)
            }
            4 -> {
                oovgAddDeviceItemState.showIndexView(1)
            }
            else -> {
                oovgAddDeviceItemState.showIndexView(2)
                val cpvAddDeviceItemProgress: CircleProgressView =
                    helper.getView(R.id.cpv_add_device_item_progress)
                cpvAddDeviceItemProgress.setProgress(item.provisionStepRecord.provisionStep)
                // state 3 marks a failed provisioning step
                if (item.provisionStepRecord.state == 3) {
                    cpvAddDeviceItemProgress.setProgressColor(context.resources.getColor(R.color.red))
                } else {
                    // The colour is reset in this branch because recycled rows would otherwise
                    // keep the red from an earlier failed item.
                    cpvAddDeviceItemProgress.setProgressColor(context.resources.getColor(R.color.theme_color))
                }
            }
        }
        val etAddDeviceItemName: YellowClearEditTextLL =
            helper.getView(R.id.ycet_add_device_item_name)
        //初始化名称
        etAddDeviceItemName.refreshEnable((context as AddDeviceActivity).canChangeName)

        //判断该节点是否存在虚拟名称
        if (!TextUtils.isEmpty(item.scannerBluetoothDevice.virtualName)) {
            etAddDeviceItemName.setEtText(item.scannerBluetoothDevice.virtualName)
        } else {
            //判断该节点是否存有备注名
            if (item.scannerBluetoothDevice?.scannerNode?.nodeRemark?.name == null) {
                etAddDeviceItemName.setEtText(
                    item.scannerBluetoothDevice?.scannerNode?.deviceInfo?.deviceName ?: ""
                )
                // With no remark name, the displayed device name (or an empty string) is stored as
                // the virtual name, so it is set even if the user never edits the field.
                data[helper.layoutPosition].scannerBluetoothDevice.virtualName =
                    etAddDeviceItemName.getEtText()
            } else {
                etAddDeviceItemName.setEtText(item.scannerBluetoothDevice?.scannerNode?.nodeRemark?.name!!)
            }
        }

        // The position is read when the text changes, not when the row is bound. With virtualId 0
        // and an existing remark name, the edit renames the remark; in every other case it updates
        // the virtual name.
        etAddDeviceItemName.setTextChangeListener { _, text ->
            if (item.scannerBluetoothDevice.virtualId == 0
            ) {
                if (data[helper.layoutPosition].scannerBluetoothDevice?.scannerNode?.nodeRemark?.name == null) {

                    data[helper.layoutPosition].scannerBluetoothDevice.virtualName =
                        text
                } else {

                    data[helper.layoutPosition].scannerBluetoothDevice?.scannerNode?.nodeRemark?.name =
                        text

                }
            } else {
                data[helper.layoutPosition].scannerBluetoothDevice.virtualName =
                    text
            }

        }
    }

    /**
     * 更新初始化Tip
     */
    fun refreshInitTip(position: Int) {
        LogUtil.i("更新初始化position:$position")
        try {
            // If the index is out of range, or the row is not on screen and the view lookup yields
            // null, an exception is thrown and caught below, so the call only logs it.
            val item: UnprovisionedMeshNode = data[position]

            val tvInitTip =
                getViewByPosition(position, R.id.tvAddDeviceItemTip) as TextView
            tvInitTip.text = item.provisionStepStr

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
