/*
 * Carries an integer flag, an optional name suffix and two optional indices through an Android
 * Parcel, writing and reading them in one fixed order.
 */
package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

class PushInfo(val isVirtual:Int, val suffixPushName:String?, val pushIndex:Int? = 1, var elementUnicastIndex:Int? = 1): Parcelable {
    /**
     * A round trip drops nulls: a null suffix is read back as an empty string, and null indices
     * come back as 1 because writeToParcel writes 1 in their place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isVirtual)
        parcel.writeString(suffixPushName)
        parcel.writeInt(pushIndex ?: 1)
        parcel.writeInt(elementUnicastIndex ?: 1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushInfo> {
        override fun createFromParcel(parcel: Parcel): PushInfo {
            return PushInfo(parcel)
        }

        override fun newArray(size: Int): Array<PushInfo?> {
            return arrayOfNulls(size)
        }
    }
}
