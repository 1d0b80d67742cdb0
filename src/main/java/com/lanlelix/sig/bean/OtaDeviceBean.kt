/*
 * Bundles a required OtaFile with an optional node, bootloader file and scanned device; the
 * bootloader file and device can be reassigned.
 */
package com.lanlelix.sig.bean

import com.lanlelix.sig.bean.http.BootloaderFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

import no.nordicsemi.android.meshprovisioner.table.SigNode

data class OtaDeviceBean(
    val sigNode: SigNode?,
    var bootloaderFile: BootloaderFile?,
    val otaFile: OtaFile,
var bluetoothDevice: ScannerBluetoothDevice?

)
