/*
 * Finds the device once it has restarted in OTA mode and starts DFU on it. Each scan result is
 * matched to the selected device by the first 11 characters of its Bluetooth address. A match is
 * accepted only when its advertised service UUIDs include MESH_OTA_ING; scanning then stops, the
 * match replaces the selected device's bluetoothDevice, and startDfu runs. A scan timeout closes
 * both dialogs and shows the OTA error dialog.
 */
package com.lanlelix.sig.dfu

import android.os.ParcelUuid

import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class OtaScanCallback(private val activity: NeedDfuDeviceActivity) : BleScannerImp.BleScannerCallBack {
    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
        LogUtil.i("扫描到了正在OTA模式的设备 size:" + results.size)
        for (ble in results) {
            // This drops the last address byte, e.g. AA:BB:CC:DD:EE:01 and AA:BB:CC:DD:EE:7F both
            // give AA:BB:CC:DD:EE, so they count as the same device.
            var deviceMac = activity.selectDevice?.bluetoothDevice?.scanResult?.device!!.address.substring(0, 11)
            var otaMac = ble.scanResult?.device!!.address.substring(0, 11)
            if (deviceMac == otaMac) {
                LogUtil.i("找到了ota设备:" + ble.scannerNode!!.mac)
                if (ble.scanResult?.scanRecord == null || ble.scanResult?.scanRecord!!.serviceUuids == null) {
                    LogUtil.e("扫描的数据有误 ble.scanResult.scanRecord == null || ble.scanResult.scanRecord!!.serviceUuids == null")
                } else {
                    val parcelUuids = ble.scanResult?.scanRecord!!.serviceUuids
                    //防止过滤上还会扫描到其他的
                    if (parcelUuids.contains(ParcelUuid(BleGattManager.MESH_OTA_ING))) {
                        BleScannerManager.stopScan()

                        activity.runOnUiThread {
                            activity.tipDialog?.dismiss()
                        }

                        activity.selectDevice?.bluetoothDevice = ble
                        activity.isRetryOta = false
                        activity.otaIngMac = ble.scanResult?.device!!.address

                        // 预备连接ota设备
                        activity.startDfu()
                    } else {
                        LogUtil.e("扫描的数据有误")
                    }
                }

                // Only the first address match is examined, even when it failed the UUID check.
                break
            }
        }
    }

    override fun timeOutStopScan() {
        activity.otaDialog?.dismiss()
        activity.tipDialog?.dismiss()
        activity.showOtaErrorDialog()
    }
}
