package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * Marks a device description that has a panel element. It carries no state.
 */
class PanelInfo() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PanelInfo> {
        override fun createFromParcel(parcel: Parcel): PanelInfo {
            return PanelInfo(parcel)
        }

        override fun newArray(size: Int): Array<PanelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
