package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * The lux sensor element of a device description: its head type and its address offset from the
 * main element.
 */
class LuxSensorInfo(val sensorHeadType: Int, val elementUnicastIndex: Int) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sensorHeadType)
        parcel.writeInt(elementUnicastIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuxSensorInfo> {
        override fun createFromParcel(parcel: Parcel): LuxSensorInfo {
            return LuxSensorInfo(parcel)
        }

        override fun newArray(size: Int): Array<LuxSensorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
