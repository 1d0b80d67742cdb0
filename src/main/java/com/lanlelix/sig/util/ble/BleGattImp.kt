/*
 * Declares the callbacks that report connection success after service discovery, connection
 * failure, disconnection and received data.
 */
package com.lanlelix.sig.util.ble

import android.bluetooth.BluetoothGatt

interface BleGattImp {
    interface ConnectDeviceCallBack {
        fun connectedAndServicesSuccess(gatt: BluetoothGatt)
        fun connectFail(extendedDevice: ScannerBluetoothDevice, mac : String)
        fun disConnected(isUserDisconnect: Boolean, status: Int)
        fun receiveData(gatt: BluetoothGatt, data: ByteArray)
    }
}
