/*
 * Groups the target device, optional service UUID, characteristic UUID and bytes for one GATT
 * write.
 */
package com.lanlelix.sig.util.ble

import android.bluetooth.BluetoothDevice
import java.util.UUID

data class WriteGattBean(
    val device : BluetoothDevice,
    val serviceUuid : UUID?,
    val characteristicUuid : UUID,
    val value : ByteArray
)
