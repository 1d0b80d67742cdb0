/*
 * Pairs a scanned Bluetooth device with a stored name and an error flag, and derives a display
 * name, signal icon and MAC label from the device's scanner node. Each getter falls back to a
 * fixed value when that node is missing.
 */
package com.lanlelix.sig.bean

import android.text.TextUtils

import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class ResetDeviceScanBean(
    var scannerBluetoothDevice: ScannerBluetoothDevice,
    var dbName: String, var isErrorRoom: Boolean?=false
) {


    /**
     * The result is dbName followed, with no separator, by the type name that DeviceManager looks
     * up from companyId, hardwareVersion and deviceType. For example, "Hall" and "Bulb" give
     * "HallBulb". Without a node or deviceInfo, the result is "unknow".
     */
    fun getDeviceName(): String {
        return if (scannerBluetoothDevice.scannerNode != null && scannerBluetoothDevice.scannerNode!!.deviceInfo != null) {

            // The stored name, if any, is prefixed to the device type name
            val deviceName = if (!TextUtils.isEmpty(dbName)) {
               dbName + DeviceManager.getDeviceWithDeviceType(
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.companyId,
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.hardwareVersion,
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.deviceType
                ).deviceName

            } else {
                if (scannerBluetoothDevice.scannerNode?.deviceInfo != null)   DeviceManager.getDeviceWithDeviceType(
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.companyId,
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.hardwareVersion,
                    scannerBluetoothDevice.scannerNode!!.deviceInfo!!.deviceType

                ).deviceName
                else ""
            }

             deviceName
       } else  "unknow"

    }

    /**
     * Without a scanner node, rssi1 is used; otherwise the scan result's RSSI, which may be null,
     * picks the icon.
     */
    fun getRssiImage(): Int {
        return if(scannerBluetoothDevice.scannerNode!=null){
            BluetoothUtil.getRssiImageByRssi(scannerBluetoothDevice.scanResult?.rssi)

        } else{
            R.mipmap.rssi1
        }
    }

    /**
     * Needs a non-null name, because the !! throws on null; it returns this so calls can be
     * chained.
     */
    fun setDbNameName(dbName:String?):ResetDeviceScanBean{
        this.dbName=dbName!!
        return this
    }

    fun getMacAddress(): String {
        return if (scannerBluetoothDevice!=null&&scannerBluetoothDevice!!.scannerNode != null) {
            "Mac:" + scannerBluetoothDevice!!.scannerNode!!.mac
        } else "Mac:"
    }
}
