/*
 * A Parcelable with no state: it writes nothing to a Parcel and reads nothing back, so every
 * unparcelled copy is a fresh, empty instance.
 */
package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

class EmergencyInfo(): Parcelable {

    /**
     * Reads nothing, which matches the empty writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
    }

    // 没有需要序列化的字段
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmergencyInfo> {
        override fun createFromParcel(parcel: Parcel): EmergencyInfo {
            return EmergencyInfo(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
