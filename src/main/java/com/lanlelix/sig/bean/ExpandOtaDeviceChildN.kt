/*
 * Leaf list node that gathers a mesh node, bootloader and OTA files, a scanned Bluetooth device
 * and a product config, each nullable, plus a selection flag.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.BaseBootloaderFile
import com.lanlelix.sig.bean.http.BaseOtaFile
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * As a data class, its equality and hashCode use all six constructor properties, including the
 * mutable ones.
 */
data class ExpandOtaDeviceChildN(
    var sigNode: SigNode?,
    var bootloaderFile: BaseBootloaderFile?,
    val otaFile: BaseOtaFile?,
    var bluetoothDevice: ScannerBluetoothDevice?,
    var ncsProductConfig: NCSMngProductConfigBean?,
    var isSelected: Boolean? = false
) : BaseNode() {

    override val childNode: MutableList<BaseNode>?
        get() = null

}
