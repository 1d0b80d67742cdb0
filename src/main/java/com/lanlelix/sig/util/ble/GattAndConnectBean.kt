/*
 * Tracks one device connection. The connect, service-discovery and MTU-request stages each keep a
 * state, using the companion values 0 (default or failed), 1 (in progress) and 2 (success), plus a
 * retry counter. Both secondary constructors start every stage at default with mtu -1. As a side
 * effect of construction, they pass the callback to BleGattManager.
 */
package com.lanlelix.sig.util.ble

import android.bluetooth.BluetoothGatt
import java.util.UUID

class GattAndConnectBean(
    var extendDevice: ScannerBluetoothDevice?, //扫描结果相关
    var mac: String?, //mac地址
    var bluetoothGatt: BluetoothGatt?,
    var notifyUuid: UUID,
    var mtu: Int = -1,
    var connectState: Int = STATE_DEFALT_OR_FAIL, //0 未连接或者连接失败，1 正在连接 2 连接成功
    var discoveredState: Int = STATE_DEFALT_OR_FAIL, //0 默认或者service服务发现失败，1 正在进行service发现 2 service服务发现成功
    var requestMtuState: Int = STATE_DEFALT_OR_FAIL, //0 默认或者升级mtu失败，1 正在进行升级mtu 2 升级mtu成功
    var currentConnectRetryCount: Int = 0, //当前正在测试连接次数
    var discoveredRetryCount: Int = 0, //发现服务的次数
    var requestMtuRetryCount: Int = 0, //升级mtu的次数
) {

    constructor(
        extendDevice: ScannerBluetoothDevice,
        notifyUuid: UUID,
        connectDeviceCallBack: BleGattImp.ConnectDeviceCallBack,
    ) : this(extendDevice, "", null, notifyUuid, -1, STATE_DEFALT_OR_FAIL, STATE_DEFALT_OR_FAIL, STATE_DEFALT_OR_FAIL, 0, 0, 0) {
        BleGattManager.setConnectDeviceCallBack(connectDeviceCallBack)
    }

    constructor(
        mac: String,
        notifyUuid: UUID,
        connectDeviceCallBack: BleGattImp.ConnectDeviceCallBack,
    ) : this(null, mac, null, notifyUuid, -1, STATE_DEFALT_OR_FAIL, STATE_DEFALT_OR_FAIL, STATE_DEFALT_OR_FAIL, 0, 0, 0) {
        BleGattManager.setConnectDeviceCallBack(connectDeviceCallBack)
    }

    companion object {
        val STATE_DEFALT_OR_FAIL = 0
        val CONNECT_STATE_NEED_SET_NULL = -1
        val STATE_ING = 1
        val STATE_SUCCESS = 2
    }

    /**
     * Prefers the scanned device's address, then mac, then "". The scan-result constructor sets
     * mac to "", so without a scanned address it also yields "".
     */
    fun getConnectMac(): String {
        return this.extendDevice?.scanResult?.device?.address ?: mac ?: ""
    }
}
