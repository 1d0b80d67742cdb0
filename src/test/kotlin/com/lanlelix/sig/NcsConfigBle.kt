package com.lanlelix.sig

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import com.lanlelix.sig.util.ble.BleGattManager
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The NCS device's configuration service as a device answers it: a command written to ff01 that [answers] takes is
 * acknowledged on ff02 with 80 00, the command's first two bytes and 01. Returns the commands the device received.
 */
internal fun answerConfigCommands(gatt: BluetoothGatt, answers: (ByteArray) -> Boolean): List<ByteArray> {
    val received = ArrayList<ByteArray>()
    val service = BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.RESET_WRITE_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
    val notify = BluetoothGattCharacteristic(BleGattManager.RESET_NOTIFY_UUID,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
    }
    service.addCharacteristic(notify)
    shadowOf(gatt).addDiscoverableService(service)
    val app = shadowOf(gatt).gattCallback
    shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            val command = c.value.copyOf()
            received += command
            app.onCharacteristicWrite(g, c, status)
            if (answers(command)) Handler(Looper.getMainLooper()).post {
                notify.value = byteArrayOf(0x80.toByte(), 0x00, command[0], command[1], 0x01)
                @Suppress("DEPRECATION")
                app.onCharacteristicChanged(g, notify)
            }
        }
    })
    shadowOf(gatt).notifyConnection(gatt.device.address)
    return received
}
