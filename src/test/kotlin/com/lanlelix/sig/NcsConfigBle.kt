package com.lanlelix.sig

import android.bluetooth.BluetoothGatt
import com.lanlelix.sig.util.ble.BleGattManager
import java.util.UUID

/**
 * The NCS device's configuration service as a device answers it: a command written to ff01 that [answers] takes is
 * acknowledged on ff02 with 80 00, the command's first two bytes and 01. Returns the commands the device received.
 */
internal fun answerConfigCommands(gatt: BluetoothGatt, answers: (ByteArray) -> Boolean): List<ByteArray> {
    val received = ArrayList<ByteArray>()
    serveWriteNotify(gatt, UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BleGattManager.RESET_WRITE_UUID,
        BleGattManager.RESET_NOTIFY_UUID) { command ->
        received += command
        val answered = answers(command)
        return@serveWriteNotify { if (answered) listOf(byteArrayOf(0x80.toByte(), 0x00, command[0], command[1], 0x01)) else emptyList() }
    }
    return received
}
