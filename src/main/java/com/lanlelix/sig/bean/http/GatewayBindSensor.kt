/*
 * Parcelable pair of a private key and a sensor address that can be passed between Android
 * components; both strings are written and read back in the same order.
 */
package com.lanlelix.sig.bean.http

import android.os.Parcel
import android.os.Parcelable

class GatewayBindSensor(
    var privateKey: String,
    var sensorAddress: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GatewayBindSensor> {
        override fun createFromParcel(parcel: Parcel): GatewayBindSensor {
            return GatewayBindSensor(parcel)
        }

        override fun newArray(size: Int): Array<GatewayBindSensor?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in writeToParcel's order; a null read falls back to an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privateKey)
        parcel.writeString(sensorAddress)
    }

    override fun describeContents(): Int {
        return 0
    }
}
