/*
 * Checks the phone's Bluetooth state and asks the user to turn it on. Holds string command and
 * result codes, and builds a 9-byte manufacturer-data block from the gateway info and the app's
 * identifier. Also maps RSSI readings to signal-strength icons. The answer to enableBle comes back
 * in the activity's result callback under OPEN_BLE_REQUEST_CODE.
 */
package com.lanlelix.sig.util

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.GatewayDeviceManager
import java.nio.ByteBuffer
import java.nio.ByteOrder

object BluetoothUtil {

    /**
     * The calling activity matches this code in its result callback to pick out the answer to the
     * enable-Bluetooth request.
     */
    val OPEN_BLE_REQUEST_CODE = 2037

    /**
     * request bluetooth
     */
    @JvmStatic
    fun enableBle(activity: Activity) {
        // If Bluetooth is already on, no intent is sent; with no adapter, isEnable shows a toast,
        // returns false, and the intent is still started.
        if (!isEnable()) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.startActivityForResult(enableBtIntent, OPEN_BLE_REQUEST_CODE)
        }
    }

    /**
     * phone blutooth Whether open
     */
    @JvmStatic
    fun isEnable(): Boolean {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter == null) {
            ToastUtils.showShort("phone no support bluetooth")
            return false
        }
        return defaultAdapter.isEnabled
    }

    val BLE_SSID_CMD = "001"
    val BLE_PSD_CMD = "002"
    val BLE_CONNECT_BACK_CMD = "003"
    val BLE_SUBSCRIPTION_CMD = "004"
    val BLE_QUERY_NETWORK_CMD = "005"
    val BLE_STOP_SCAN_WIFI = "006"

    val BLE_CMD_RESULT_SEARCHING = "0"
    val BLE_CMD_RESULT_CONNECT_SUCCESS = "1"
    val BLE_CMD_RESULT_TIMEOUT = "2"
    val BLE_CMD_RESULT_CONNECT_FAIL = "3"


    /**
     *    0         1-2      3-8
     *  gateway type version device's plugId (reversed)
     */
    fun getGatewayManufacturerData() : ByteArray {
        // Layout is 1 type byte, then 2 version bytes low byte first, then 6 id bytes; version
        // 0x0102 is written as 02 01, and toByte/toShort keep only the low bits.
        val bytes = ByteBuffer
            .allocate(9)
            .order(ByteOrder.LITTLE_ENDIAN)
        val gatewayInfo = GatewayDeviceManager.getGatewayInfo()
        bytes.put(gatewayInfo.gatewayType.toByte())
        bytes.putShort(gatewayInfo.version.toShort()) //1-2 version
        val provisionerId = AppGlobalData.getDeviceMacOrAndroidId()   //3-8 app's plugId
        // Only an id with at least six colon-separated parts is written, its first six parts last
        // to first, so AA:BB:CC:DD:EE:FF gives FF EE DD CC BB AA; otherwise bytes 3-8 stay zero
        // from allocate.
        if (!TextUtils.isEmpty(provisionerId) && provisionerId.split(":").size >= 6) {
            val splitArray = provisionerId.split(":")
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[5]))
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[4]))
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[3]))
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[2]))
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[1]))
            bytes.put(ConvertUtils.hexString2Bytes(splitArray[0]))
        }
        return bytes.array()
    }


    /**
     * Bands are half-open: -50 gives rssi4, -59 gives rssi3, -69 gives rssi2, and -79, anything
     * weaker, or null gives rssi1.
     */
    fun getRssiImageByRssi(rssi: Int?): Int {
        return if (null == rssi) {
            R.mipmap.rssi1
        } else if (rssi > -59) {
            R.mipmap.rssi4
        } else if (rssi <= -59 && rssi > -69) {
            R.mipmap.rssi3
        } else if (rssi <= -69 && rssi > -79) {
            R.mipmap.rssi2
        } else {
            R.mipmap.rssi1
        }
    }

}
