/*
 * Parcelable that carries no data: the parcel constructor reads nothing and writeToParcel writes
 * nothing, so unparcelling yields a fresh default instance.
 */
package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

class DaliEmergencyInfo() : Parcelable {
    /**
     * Android's Parcelable mechanism looks for a static field named CREATOR; naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<DaliEmergencyInfo> {
        override fun createFromParcel(parcel: Parcel): DaliEmergencyInfo {
            return DaliEmergencyInfo(parcel)
        }

        override fun newArray(size: Int): Array<DaliEmergencyInfo?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

}
