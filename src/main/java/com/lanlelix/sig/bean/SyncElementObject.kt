/*
 * Carries two unicast values and an optional JSON string across a Parcel, writing and reading them
 * in one fixed order.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

data class SyncElementObject(
    val unicast
    : Int,
    val mainUnicast: Int,
    var elementJson: String? = "",
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and a missing string becomes empty,
     * so a null elementJson never survives a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unicast)
        dest.writeInt(mainUnicast)
        dest.writeString(elementJson ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncElementObject> {
        override fun createFromParcel(parcel: Parcel): SyncElementObject {
            return SyncElementObject(parcel)
        }

        override fun newArray(size: Int): Array<SyncElementObject?> {
            return arrayOfNulls(size)
        }
    }

}
