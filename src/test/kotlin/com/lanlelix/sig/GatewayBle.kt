package com.lanlelix.sig

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.stubs.gateway.GatewayDevice
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The gateway's advert: its service, and the maker's data: type 1, version, the MAC last byte first. */
internal fun gatewayAdvert(adapter: BluetoothAdapter, mac: String): ScanResult {
    val maker = byteArrayOf(1, 1, 0) + ConvertUtils.hexString2Bytes(mac).reversedArray()
    val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0xE0.toByte(), 0xFF.toByte()) +
        byteArrayOf((3 + maker.size).toByte(), 0xFF.toByte(), 0x00, 0x00) + maker
    return ScanResult(adapter.getRemoteDevice(mac.chunked(2).joinToString(":")), ScanRecord.parseFromBytes(record), -50, System.nanoTime())
}

internal fun advertise(adapter: BluetoothAdapter, advert: ScanResult) {
    for (scan in shadowOf(adapter.bluetoothLeScanner).activeScans) {
        if (scan.scanFilters().isNullOrEmpty() || scan.scanFilters()!!.any { it.matches(advert) }) {
            scan.scanCallback()!!.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert)
        }
    }
}

/**
 * The gateway's end of the GATT link the app opens: its Wi-Fi setup service, whose writes the gateway answers. Returns the
 * link it serves ([served] when no new link is opening).
 */
internal fun serveGatewayGatt(gateway: GatewayDevice, served: BluetoothGatt?): BluetoothGatt? {
    val bean = BleGattManager::class.java.getDeclaredField("connectBean").apply { isAccessible = true }.get(null) as GattAndConnectBean?
    val gatt = bean?.bluetoothGatt ?: return served
    if (gatt === served || bean.connectState != GattAndConnectBean.STATE_ING) return served
    serveWriteNotify(gatt, BleGattManager.GATEWAY_UUID_SERVICE, BleGattManager.GATEWAY_UUID_CHAR_WRITE,
        BleGattManager.GATEWAY_UUID_CHAR_READ_NOTIFY) { command ->
        val text = String(command)
        return@serveWriteNotify { gateway.onBleWrite(text).map { it.toByteArray() } }
    }
    return gatt
}

/**
 * A device's command service on [gatt]: [onWrite] takes each command written to [write] before the app writes its next
 * one, and returns what the device then notifies on [notify], handed to the app on the main thread. Then the connection.
 */
internal fun serveWriteNotify(gatt: BluetoothGatt, serviceUuid: UUID, write: UUID, notify: UUID, onWrite: (ByteArray) -> () -> List<ByteArray>) {
    val service = BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    service.addCharacteristic(BluetoothGattCharacteristic(write, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
    val out = BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    service.addCharacteristic(out)
    shadowOf(gatt).addDiscoverableService(service)
    val app = shadowOf(gatt).gattCallback
    shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val replies = onWrite(c.value.copyOf())
            app.onCharacteristicWrite(g, c, status)
            Handler(Looper.getMainLooper()).post {
                for (reply in replies()) {
                    out.value = reply
                    @Suppress("DEPRECATION")
                    app.onCharacteristicChanged(g, out)
                }
            }
        }
    })
    shadowOf(gatt).notifyConnection(gatt.device.address)
}

/** The phone's radio: Bluetooth and location on; the app's Bluetooth handles made anew. */
internal fun radiosOn() {
    val app = RuntimeEnvironment.getApplication()
    val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
    shadowOf(adapter).setEnabled(true)
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    BleGattManager.bluetoothAdapter = null
    BleScannerManager.mBLEScanner = null
}

/** Bluetooth, location and Wi-Fi on, one Wi-Fi network (Office-WiFi) in reach; the app's Bluetooth handles made anew. */
internal fun radiosOnWithWifi() {
    radiosOn()
    val app = RuntimeEnvironment.getApplication()
    val wifi = app.getSystemService(WifiManager::class.java)!!
    wifi.isWifiEnabled = true
    shadowOf(wifi).setScanResults(listOf(android.net.wifi.ScanResult().apply {
        SSID = "Office-WiFi"
        capabilities = "[WPA2-PSK-CCMP][ESS]"
        level = -40
    }))
}
