/*
 * Drives an identify check over a direct GATT connection. Once the device is connected and its
 * services are found, it writes the identify command to the reset characteristic and updates the
 * identify dialog's message. A reply that matches the success bytes triggers a disconnect, and
 * only after that does the dialog close with a success toast. A connection failure closes the
 * dialog with a failure toast, and disconnect events are ignored.
 */
package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class GattConnectCallback(private val activity: NeedDfuDeviceActivity) : BleGattImp.ConnectDeviceCallBack {
        override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
            // The write targets whichever device BleGattManager connected last, so this relies on
            // that connection being the one just made.
            BleGattManager.writeToLastDevice(BleGattManager.RESET_WRITE_UUID, SendMessageUtil.getIdentify())

            activity.runOnUiThread {
                activity.mIdentifyDialog?.setMsg(activity.getString(R.string.HY_InIdentify))
            }
        }

        override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
            activity.runOnUiThread {
                activity.mIdentifyDialog?.dismiss()
                ToastUtils.showShort(activity.getString(R.string.HY_ConnectFail))
            }
        }

        override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
            // Any other reply is ignored, which leaves the dialog open and the link connected.
            if (datas.contentEquals(SendMessageUtil.getSuccessIdentifyByte())) {
                BleGattManager.disconnect {
                    activity.runOnUiThread {
                        activity.mIdentifyDialog?.dismiss()
                        ToastUtils.showShort(activity.getString(R.string.HY_Identify) + activity.getString(R.string.HY_Success))
                    }
                }
            }
        }

        override fun disConnected(isUserDisconnect: Boolean, status: Int) {

        }
    }
