/*
 * Describes one mesh gateway and carries it between Android components as a Parcelable. An
 * instance is filled in one of three ways: from explicit values, by parsing the
 * manufacturer-specific data of a Bluetooth LE scan result, or by reading a Parcel. The scan path
 * needs exactly nine data bytes holding the type, the version and a reversed MAC, and otherwise
 * leaves the field defaults in place. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.lanlelix.sig.protocol

import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable
import com.lanlelix.sig.R
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HexUtils
import com.lanlelix.sig.util.LogUtil
import java.util.Locale

/***
 * 网关
 */
class GatewayDeviceInfo: Parcelable {
    /**
     * These initializers are the values that remain when the scan constructor rejects its data and
     * returns early.
     */
    var companyId: Int = DeviceManager.KOOL_MESH_COMPANY_ID

    /**
     * 设备类型，TX60为01
     */
    var gatewayType = GatewayDeviceManager.TX60_GATEWAY
    var gatewayName: String = DeviceManager.getGatewayName()
    var mac: String = "00:00:00:00:00:00"
    var scanResult: ScanResult? = null
    var version:Int = 1
    var bigImgResId: Int = R.mipmap.gateway_hbgw01

    constructor(
        companyId: Int,
        gatewayType: Int,
        gatewayName: String,
        mac: String,
        scanResult: ScanResult?,
        version: Int,
        bigImgResId: Int
    ) {
        this.companyId = companyId
        this.gatewayType = gatewayType
        this.gatewayName = gatewayName
        this.mac = mac
        this.scanResult = scanResult
        this.version = version
        this.bigImgResId = bigImgResId
    }

    constructor(scanResult: ScanResult) {
        this.scanResult = scanResult
        var scanRecord = scanResult.scanRecord
        var manufacturerSpecific = scanRecord?.getManufacturerSpecificData(GatewayDeviceManager.getGatewayCompanyId())
        // A missing scan record or absent data gives a null size, which also fails this check, and
        // scanResult is still kept.
        if(manufacturerSpecific?.size != 9){
            LogUtil.e("扫描出来网关广播数据有问题")
            return
        }

        this.companyId = GatewayDeviceManager.getGatewayCompanyId()
        // Byte.toInt is signed, so a type byte above 0x7F becomes negative.
        this.gatewayType = manufacturerSpecific[0].toInt()
        this.version = ByteUtil.twoByteToIntReversal(manufacturerSpecific[1], manufacturerSpecific[2])
        // MAC 地址在广播数据中按倒序存放
        val str = StringBuffer()
        // Bytes 3 through 8 are read back to front, so data bytes 11 22 33 44 55 66 there yield
        // the MAC in the order 66, 55, 44, 33, 22, 11.
        str.append(HexUtils.byteToHexString(manufacturerSpecific[8]))
        str.append(":")
        str.append(HexUtils.byteToHexString(manufacturerSpecific[7]))
        str.append(":")
        str.append(HexUtils.byteToHexString(manufacturerSpecific[6]))
        str.append(":")
        str.append(HexUtils.byteToHexString(manufacturerSpecific[5]))
        str.append(":")
        str.append(HexUtils.byteToHexString(manufacturerSpecific[4]))
        str.append(":")
        str.append(HexUtils.byteToHexString(manufacturerSpecific[3]))
        // Locale.ROOT keeps the uppercase result the same whatever the device locale is.
        this.mac = str.toString().uppercase(Locale.ROOT)
        setGatewayNameAndImg()
    }

    private fun setGatewayNameAndImg(){
        this.gatewayName = DeviceManager.getGatewayName()
        this.bigImgResId = R.mipmap.gateway_hbgw01
    }

    /**
     * Reads in exactly the order writeToParcel writes, and a null string becomes empty.
     */
    constructor(parcel: Parcel) {
        this.companyId = parcel.readInt()
        this.gatewayType = parcel.readInt()
        this.gatewayName = parcel.readString() ?: ""
        this.mac = parcel.readString() ?: ""
        this.scanResult = parcel.readParcelable(ScanResult::class.java.classLoader)
        this.version = parcel.readInt()
        this.bigImgResId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.companyId)
        parcel.writeInt(this.gatewayType)
        parcel.writeString(this.gatewayName)
        parcel.writeString(this.mac)
        parcel.writeParcelable(this.scanResult, flags)
        parcel.writeInt(this.version)
        parcel.writeInt(this.bigImgResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GatewayDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): GatewayDeviceInfo {
            return GatewayDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<GatewayDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
