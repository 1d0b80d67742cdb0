package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * The motion sensor element of a device description: its head type (HYSensorHeadType_*), whether
 * the PIR range can be set (HYMotionSensorPirRangeType_*) and its address offset from the main
 * element.
 */
class MotionSensorInfo(val sensorHeadType: Int, val motionSensorPirRangeType: Int, val elementUnicastIndex: Int) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sensorHeadType)
        parcel.writeInt(motionSensorPirRangeType)
        parcel.writeInt(elementUnicastIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MotionSensorInfo> {
        override fun createFromParcel(parcel: Parcel): MotionSensorInfo {
            return MotionSensorInfo(parcel)
        }

        override fun newArray(size: Int): Array<MotionSensorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
