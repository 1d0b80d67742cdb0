/*
 * Builds a scanned mesh node from a BLE scan result by parsing the first manufacturer-specific
 * data entry, whose length selects one of three layouts for MAC, version, NCS flag and hardware
 * version. The company id, hardware version and device type then pick a DeviceInfo, and a
 * NodeRemark is looked up in the mesh database by the device address. The same state travels
 * through an Android Parcel, so writeToParcel and CREATOR must keep an identical field order.
 */
package com.lanlelix.sig.protocol

import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable
import com.lanlelix.sig.protocol.DeviceManager.KOOL_MESH_COMPANY_ID
import com.lanlelix.sig.protocol.DeviceManager.KOOL_MESH_GATEWAY_COMPANY_ID
import com.lanlelix.sig.protocol.DeviceManager.getDeviceWithDeviceType
import com.lanlelix.sig.mesh.utils.Utils
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HexUtils
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.NodeRemark
import java.util.Locale
import java.util.UUID

data class ScannerNode(var deviceNetType: Int = -1, var version :Int = 0, var hardwareVersion:Int = 0,
                       var mac: String = "", var deviceInfo: DeviceInfo? = null, var serviceData: kotlin.ByteArray? = null,
                       var hasOtaVersion: Boolean = false, var isNCS: Int = 0, var nodeRemark:NodeRemark? = null): Parcelable {
    constructor(scanResult: ScanResult, uuid: UUID) :this(){
        // Service data is always read under MESH_PROXY_UUID, even when the scan matched
        // MESH_OTA_ING.
        if (uuid.equals(BleGattManager.MESH_PROXY_UUID) || uuid.equals(
                BleGattManager.MESH_OTA_ING
            )) {
            serviceData = Utils.getServiceData(scanResult, BleGattManager.MESH_PROXY_UUID)
        }
        // The scan record and its manufacturer data must be present, or the !! throws. Only the
        // entry at index 0 is used when several company ids are advertised.
        val manufacturerData = scanResult.getScanRecord()!!.getManufacturerSpecificData()!!
        val companyId = if (manufacturerData.size() > 0) manufacturerData.keyAt(0) else -1
        val bytes = if (manufacturerData.size() > 0) manufacturerData.get(companyId) else null
        // Payloads shorter than 9 bytes only log. A 10-byte payload matches none of the inner
        // branches, so mac stays empty and the versions keep their defaults, yet deviceInfo and
        // nodeRemark are still filled.
        if (bytes != null && bytes.size >= 9) {
            if (bytes.size == 9) {
                // The MAC is read back to front, so bytes 3..8 of 01 02 03 04 05 06 give
                // "060504030201".
                mac = (HexUtils.byteToHexString(bytes[8]) + HexUtils.byteToHexString(bytes[7])
                        + HexUtils.byteToHexString(bytes[6]) + HexUtils.byteToHexString(bytes[5])
                        + HexUtils.byteToHexString(bytes[4]) + HexUtils.byteToHexString(bytes[3])).uppercase(
                    Locale.ROOT
                )
            } else if (bytes.size == 11) {
                val s = ByteUtil.twoByteToIntReversal(bytes[2], bytes[3])
                // The top bit is the NCS flag and the low 15 bits the version, so s = 0x8005 gives
                // version 5 and isNCS 1.
                version = s and 0x7FFF
                isNCS = s shr 15 and 0x01
                mac = (HexUtils.byteToHexString(bytes[10]) + HexUtils.byteToHexString(bytes[9])
                        + HexUtils.byteToHexString(bytes[8]) + HexUtils.byteToHexString(bytes[7])
                        + HexUtils.byteToHexString(bytes[6]) + HexUtils.byteToHexString(bytes[5])).uppercase(
                    Locale.ROOT
                )
            } else if (bytes.size >= 12) {
                // toInt() keeps the byte's sign, so values 0x80 to 0xFF become negative.
                hardwareVersion = bytes[2].toInt()
                val s = ByteUtil.twoByteToIntReversal(
                    bytes[3],
                    bytes[4]
                )
                version = s and 0x7FFF
                isNCS = s shr 15 and 0x01
                mac = (HexUtils.byteToHexString(bytes[11]) + HexUtils.byteToHexString(bytes[10])
                        + HexUtils.byteToHexString(bytes[9]) + HexUtils.byteToHexString(bytes[8])
                        + HexUtils.byteToHexString(bytes[7]) + HexUtils.byteToHexString(bytes[6])).uppercase(
                    Locale.ROOT
                )
            }
            // Bytes 0 and 1 hold the device type in all three layouts.
            val deviceType = ByteUtil.twoByteToIntReversal(bytes[0], bytes[1])
            // With KOOL_MESH_COMPANY_ID, hardware version 0 and device type 9, the first test
            // picks 1. The 9-byte layout leaves hardwareVersion and isNCS at 0, so only its device
            // type can pick 1, and 5 is never chosen for it.
            deviceInfo = getDeviceWithDeviceType(
                if (companyId == KOOL_MESH_COMPANY_ID && (hardwareVersion > 1 || deviceType > 8)) 1 else if (companyId <= KOOL_MESH_GATEWAY_COMPANY_ID && isNCS == 1) 5 else companyId,
                hardwareVersion,
                deviceType,
                isNCS
            )
            // The lookup key is the device's Bluetooth address with colons stripped, not the MAC
            // parsed above.
            nodeRemark = MeshNetworkDb.getDatabase().nodeRemarkDao()
                .selectMac(scanResult.device.address.replace(":", "").uppercase())

        } else {
            LogUtil.e("扫描出来 node 广播数据有问题")
        }
    }

    fun getInnerTestInfo():String{
        return "Mac:$mac 厂商:${deviceInfo?.companyId} 类型:${deviceInfo?.deviceType} 硬件:$hardwareVersion 软件:$version"
    }

    /**
     * Each write here must match the read order in createFromParcel. serviceData is prefixed by
     * its length, or by -1 when it is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceNetType)
        parcel.writeInt(version)
        parcel.writeInt(hardwareVersion)
        parcel.writeString(mac)
        parcel.writeParcelable(deviceInfo, flags)
        serviceData?.let {
            parcel.writeInt(it.size)
            parcel.writeByteArray(it)
        } ?: run {
            parcel.writeInt(-1)
        }
        parcel.writeByte(if (hasOtaVersion) 1 else 0)
        parcel.writeInt(isNCS)
        parcel.writeParcelable(nodeRemark, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannerNode> = object : Parcelable.Creator<ScannerNode> {
            override fun createFromParcel(parcel: Parcel): ScannerNode {
                // This value is deviceNetType.
                val input: Int = parcel.readInt()
                val version: Int = parcel.readInt()
                val hardwareVersion: Int = parcel.readInt()
                val mac: String = parcel.readString() ?: ""
                val deviceInfo: DeviceInfo? = parcel.readParcelable(DeviceInfo::class.java.classLoader)
                // A negative length marks a missing service data array
                val serviceDataSize = parcel.readInt().takeIf { it >= 0 }
                val serviceData = serviceDataSize?.let {
                    val byteArray = ByteArray(it)
                    // The array must have the length written by writeToParcel, which is why that
                    // length is stored first.
                    parcel.readByteArray(byteArray)
                    byteArray
                }
                val hasOtaVersion = parcel.readByte() != 0.toByte()
                val isNCS: Int = parcel.readInt()
                val nodeRemark: NodeRemark? = parcel.readParcelable(NodeRemark::class.java.classLoader)
                // Arguments are positional and follow the data class's property order.
                return ScannerNode(input, version, hardwareVersion, mac, deviceInfo, serviceData, hasOtaVersion, isNCS, nodeRemark)
            }

            override fun newArray(size: Int): Array<ScannerNode?> {
                return arrayOfNulls(size)
            }
        }
    }

}
