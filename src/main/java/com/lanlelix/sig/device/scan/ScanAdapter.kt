/*
 * Binds scanned Bluetooth devices into list rows, showing a gateway layout when gatewayDeviceInfo
 * is set and a mesh-node layout from scannerNode otherwise, each with signal strength, name, image
 * and an address/version line. Three pieces of adapter state drive the rows: selectDeviceList sets
 * each row's check icon, identifyBleMac marks the one row that shows the identify tip, and
 * mSelectedNCSMac switches every row into a mode that hides the extra area and tints one matching
 * node. Gateway MACs are compared with colons removed, while node MACs are compared as stored.
 * Callers read choices back through selectDevices, getIdentifyDev and getUpgradeNCSDevice.
 */
package com.lanlelix.sig.device.scan

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.widget.CenteredImageSpan

/**
 * Items with a null gatewayDeviceInfo must carry a scannerNode with deviceInfo, and every item
 * needs a scanResult, because convert dereferences these with !!.
 */
class ScanAdapter(layoutResId: Int, data: MutableList<ScannerBluetoothDevice>) :
    BaseQuickAdapter<ScannerBluetoothDevice, BaseViewHolder>(layoutResId, data) {

    /**
     * When non-empty, convert hides ll_scan_device_more on all rows and tints only the node row
     * whose isNCS is 1 and whose MAC equals this value. Assigning it does not redraw the list by
     * itself, unlike identifyBleMac.
     */
    var mSelectedNCSMac = ""

    init {
        // Taps on the identify view are delivered to the adapter's child click listener rather
        // than to the item click listener.
        addChildClickViewIds(R.id.tv_new_scan_dev_identify)
    }

    //选择的设备
    val selectDeviceList = mutableSetOf<String>()

    //点击的ITEM  mac  尚未配网的前一部分
    var identifyBleMac: String = ""
        set(mac) {
            // The field is stored before the refresh so that rebinding already compares against
            // the new MAC.
            field = mac
            // Every row is rebound, so the tip leaves the previously marked row and appears on the
            // new one.
            notifyDataSetChanged()
        }

    /**
     * Returns the first node item whose MAC equals identifyBleMac, or null. Gateway rows are
     * skipped, so only node MACs resolve here.
     */
    fun getIdentifyDev(): ScannerBluetoothDevice? {
        data.forEach {
            // return@forEach only moves on to the next element, acting like continue, while the
            // return at 48 leaves the whole function.
            if (it.gatewayDeviceInfo != null) return@forEach
            if (it.scannerNode!!.mac.equals(identifyBleMac)) {
                return it
            }
        }
        return null
    }

    override fun convert(helper: BaseViewHolder, item: ScannerBluetoothDevice) {
        helper.setImageResource(
            R.id.iv_new_scan_dev_rssi,
            BluetoothUtil.getRssiImageByRssi(item.scanResult!!.rssi)
        )
            .setText(R.id.tv_new_scan_dev_rssi, "${item.scanResult!!.rssi} dB")

        val tvName = helper.getView<TextView>(R.id.tv_new_scan_dev_name)
        val tvImg = helper.getView<ImageView>(R.id.tv_new_scan_dev_image)
        val tvMac = helper.getView<TextView>(R.id.tv_new_scan_dev_mac)
        val tvIdentify = helper.getView<ImageView>(R.id.iv_new_scan_dev_go)
        // Rows are recycled, so both optional lines are hidden first and shown again only by the
        // branches that need them.
        helper.setGone(R.id.tv_ncs_upgrade_tip, true)
        helper.setGone(R.id.tv_new_scan_dev_product_name, true)
        if (item.gatewayDeviceInfo != null) {
            if (!TextUtils.isEmpty(item.scannerNode?.nodeRemark?.name)) {
                //有用户备注
                tvName.setTypeface(null, Typeface.BOLD)
                tvName.text = item.scannerNode?.nodeRemark?.name ?: ""
                // The product name appears as a second line when the remark differs from the
                // gateway name: a remark "Kitchen" on gateway "GW-1" shows both, while a remark
                // "GW-1" shows only one line.
                if (TextUtils.isEmpty(tvName.text) || tvName.text != item.gatewayDeviceInfo?.gatewayName) {
                    helper.setGone(R.id.tv_new_scan_dev_product_name,false);
                    helper.setText(R.id.tv_new_scan_dev_product_name,item.gatewayDeviceInfo?.gatewayName)
                }
            } else {
                tvName.setTypeface(null, Typeface.NORMAL)
                tvName.text = item.gatewayDeviceInfo!!.gatewayName
            }
            tvImg.setImageResource(item.gatewayDeviceInfo!!.bigImgResId)
            // Colons are stripped, so "AA:BB:CC" shows as AABBCC, the same form used for gateways
            // in selectDeviceList and identifyBleMac.
            val mac = item.gatewayDeviceInfo!!.mac.replace(":", "")
            tvMac.text =
                "Mac:${mac}  \n${item.gatewayDeviceInfo!!.gatewayType}.${item.gatewayDeviceInfo!!.companyId}.0." +
                        "${item.gatewayDeviceInfo!!.version}"
            // The identify control is hidden on every gateway row.
            helper.setGone(R.id.tv_new_scan_dev_identify, true)
        } else {
            if (!TextUtils.isEmpty(item.scannerNode?.nodeRemark?.name)) {
                //有用户备注
                tvName.setTypeface(null, Typeface.BOLD)
                tvName.text = item.scannerNode?.nodeRemark?.name ?: ""
                if (TextUtils.isEmpty(tvName.text) || tvName.text != (item.scannerNode?.deviceInfo?.deviceName
                        ?: context.getString(R.string.HY_UnknownType))
                ) {
                    helper.setGone(R.id.tv_new_scan_dev_product_name,false);
                    helper.setText(R.id.tv_new_scan_dev_product_name,item.scannerNode?.deviceInfo?.deviceName
                        ?: context.getString(R.string.HY_UnknownType))
                }
            } else {
                tvName.setTypeface(null, Typeface.NORMAL)
                tvName.text = item.scannerNode!!.deviceInfo!!.deviceName
            }
            //图片显示
            GlideUtils.loadDeviceInfo(item.scannerNode!!.deviceInfo!!.icon, tvImg)
            // Inner-test builds replace the normal line. In the normal line, PC packs companyId
            // into the upper 16 bits: companyId 2 and deviceType 5 give (2 shl 16) + 5 = 131077.
            val tvMacTextStr = if (AppGlobalData.isInnerTest) {
                item.scannerNode!!.getInnerTestInfo()
            } else {
                "Mac:${item.scannerNode!!.mac}  ${item.scannerNode!!.deviceInfo!!.companyId}.${item.scannerNode!!.deviceInfo!!.deviceType}.${item.scannerNode!!.hardwareVersion}.${item.scannerNode!!.version} \nPC:${(item.scannerNode!!.deviceInfo!!.companyId shl 16) + item.scannerNode!!.deviceInfo!!.deviceType}"
            }
            // The identify control is hidden in three cases: the node is not a gateway-to-node
            // type and has no lightInfoList, isTimeCheck holds, or it is a gateway-to-node type
            // that is not BMS.
            helper.setGone(
                R.id.tv_new_scan_dev_identify,
                (!DeviceManager.isGateway2Node(item.scannerNode!!.deviceInfo!!) && ObjectUtils.isEmpty(item.scannerNode!!.deviceInfo!!.lightInfoList))
                        || DeviceManager.isTimeCheck(
                    item.scannerNode!!.deviceInfo!!
                )
                        || (DeviceManager.isGateway2Node(item.scannerNode!!.deviceInfo!!) && !DeviceManager.isBMSGateway2Node(
                    item.scannerNode!!.deviceInfo!!
                ))
            )
            if (item.scannerNode!!.hasOtaVersion) {
                // The bounds give a 16dp-wide, 18dp-tall icon inset 2dp from the left edge.
                val dp20Image = ContextCompat.getDrawable(context, R.mipmap.ota_upgrade)!!.apply {
                    setBounds(
                        ConvertUtils.dp2px(2F),
                        0,
                        ConvertUtils.dp2px(18F),
                        ConvertUtils.dp2px(18F)
                    )
                }
                val centeredImageSpan: CenteredImageSpan =
                    CenteredImageSpan(dp20Image)
                val ssb = SpannableStringBuilder()
                ssb.append(tvMacTextStr)
                // The trailing space is a placeholder, and the span covers only that final
                // character, so the icon is drawn after the address text.
                ssb.append(" ")
                ssb.setSpan(
                    centeredImageSpan,
                    ssb.length - 1,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvMac.text = ssb
            } else {
                tvMac.text = tvMacTextStr
            }

            if (item.scannerNode!!.isNCS == 1) {
                val canUpgrade = DeviceManager.checkNCSDeviceUpgradeVersion(item.scannerNode!!.deviceInfo!!.companyId,item.scannerNode!!.deviceInfo!!.deviceType,
                    item.scannerNode!!.hardwareVersion,item.scannerNode!!.deviceInfo!!) //软件版本号比对
                // A canUpgrade of 1 picks the "can change" text and any larger value picks the
                // "has new" text. Zero or below leaves the tip hidden.
                if (canUpgrade > 0) {
                    helper.setGone(R.id.tv_ncs_upgrade_tip,false)
                    helper.setText(R.id.tv_ncs_upgrade_tip,if(canUpgrade ==1) context.getString(R.string.HY_NCSConfigCanChange)  else context.getString(R.string.HY_NCSConfigHasNew))
                }
            }
        }
        if (item.gatewayDeviceInfo != null) {
            tvIdentify.setImageResource(
                if (selectDeviceList.contains(item.gatewayDeviceInfo!!.mac.replace(":",""))) R.mipmap.select_t else R.mipmap.select_f
            )
            helper.setGone(
                R.id.itemNewScanDeviceIdentifyTip,
                !identifyBleMac.equals(item.gatewayDeviceInfo!!.mac.replace(":","")),
            )
        } else {
            tvIdentify.setImageResource(
                if (selectDeviceList.contains(item.scannerNode!!.mac)) R.mipmap.select_t else R.mipmap.select_f
            )
            helper.setGone(
                R.id.itemNewScanDeviceIdentifyTip,
                !identifyBleMac.equals(item.scannerNode!!.mac),
            )
        }
        // setVisible hides the warning without releasing its space, unlike the setGone calls, and
        // shows it only when scanTime is exactly -1.
        helper.setVisible(R.id.tvNewScanDevConnectWarn, item.scanTime == -1L)

        // An empty value means normal mode. Otherwise non-matching rows still reset to the ripple
        // background, because a recycled row may carry the tint from an earlier bind.
        if(TextUtils.isEmpty(mSelectedNCSMac)){
            helper.setGone(R.id.ll_scan_device_more,false)
            helper.setBackgroundResource(R.id.ll_new_new_add_dev_list_time, R.drawable.btn_ripple_white)
        }else{
            helper.setGone(R.id.ll_scan_device_more,true)
            if(item.gatewayDeviceInfo == null && item.scannerNode!!.isNCS == 1 && item.scannerNode!!.mac.equals(mSelectedNCSMac)){
                helper.setBackgroundColor(R.id.ll_new_new_add_dev_list_time,ContextCompat.getColor(context, R.color.theme_color_10))
            }else{
                helper.setBackgroundResource(R.id.ll_new_new_add_dev_list_time, R.drawable.btn_ripple_white)
            }
        }
    }


    /**
     * Walks selectDeviceList in its insertion order and takes the first item in data with each
     * MAC. MACs with no item in data are dropped: a selection of {"A1","B2"} with only B2 in data
     * returns one device.
     */
    val selectDevices: ArrayList<ScannerBluetoothDevice>
        get() {

            val result = ArrayList<ScannerBluetoothDevice>()
            // Empty data yields an empty list without walking the selection.
            if (data == null || data.size == 0) {
                return result

            }
            for (mac in selectDeviceList) {
                for (scannerBluetoothDevice in data) {

                    if (scannerBluetoothDevice.gatewayDeviceInfo != null) {
                        // Gateways are matched on the colon-stripped MAC, the same form convert
                        // uses to test selection.
                        if (scannerBluetoothDevice.gatewayDeviceInfo!!.mac.replace(
                                ":",
                                ""
                            ) == mac
                        ) {
                            result.add(scannerBluetoothDevice)
                            break
                        }

                    } else {
                        if (scannerBluetoothDevice.scannerNode!!.mac == mac) {
                            result.add(scannerBluetoothDevice)
                            break
                        }
                    }
                }
            }
            return result
        }

    /**
     * Returns the first node item whose MAC equals mSelectedNCSMac, or null. It matches on MAC
     * alone, without the isNCS test that convert applies for highlighting.
     */
    fun getUpgradeNCSDevice():ScannerBluetoothDevice?{
        data.forEach {
            if (it.gatewayDeviceInfo == null && it.scannerNode!!.mac.equals(mSelectedNCSMac)) {
                return it
            }
        }
        return null
    }
}
