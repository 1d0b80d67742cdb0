/*
 * Runs a one-shot identify exchange for the scan screen. After a device connects and its services
 * are found, it writes an identify command chosen by identifyType to the last connected device and
 * switches the loading dialog text. It then waits for a reply. A reply whose hex starts with 0003
 * or 0009 triggers a disconnect. Once that completes, the loading dialog closes, a success toast
 * appears, and the identify dialog opens if it is not already set. A disconnect or a failed
 * connection only closes the loading dialog.
 */
package com.lanlelix.sig.device.scan

import android.bluetooth.BluetoothGatt
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

class ConnectAndSendIdentifyCallback(
    private val identifyType: Int,
    private val activity: ScanActivity
) : BleGattImp.ConnectDeviceCallBack {

    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
        activity.runOnUiThread { activity.mIdentifyLoadingDialog?.dismiss() }
    }

    override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
        ToastUtils.showShort(activity.getString(R.string.HY_ConnectFail))
        activity.runOnUiThread { activity.mIdentifyLoadingDialog?.dismiss() }
    }

    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
        // Values 0, 1 and 2 each pick a different payload for RESET_WRITE_UUID; any other value
        // writes nothing but still changes the dialog text below.
        if (identifyType == 0) {
            // explain:发送标识反馈指令
            BleGattManager.writeToLastDevice(
                BleGattManager.RESET_WRITE_UUID,
                SendMessageUtil.getIdentify()
            )
        } else if (identifyType == 1) {
            BleGattManager.writeToLastDevice(
                BleGattManager.RESET_WRITE_UUID,
                SendMessageUtil.getDaliEmergencyStartMonthIdentify()
            )
        } else if (identifyType == 2) {
            BleGattManager.writeToLastDevice(
                BleGattManager.RESET_WRITE_UUID,
                SendMessageUtil.getDaliEmergencyStopMonthIdentify()
            )
        }
        activity.runOnUiThread {
            activity.mIdentifyLoadingDialog?.setMsg(activity.getString(R.string.HY_InIdentify))
        }
    }

    override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
        val hexString = ConvertUtils.bytes2HexString(datas)
        // Only replies beginning with one of these two prefixes count as success; any other data
        // is ignored and the connection stays open.
        if (hexString.startsWith("0003") || hexString.startsWith("0009")) {
            BleGattManager.disconnect {
                activity.runOnUiThread {
                    activity.mIdentifyLoadingDialog?.dismiss()
                    ToastUtils.showShort(activity.getString(R.string.HY_Identify) + activity.getString(R.string.HY_Success))

                    // This check stops a second identify dialog from opening when mIdentifyDialog
                    // is already set.
                    if (activity.mIdentifyDialog == null) {
                        activity.showIdentifyDialog()
                    }
                }
            }
        }
    }
}
