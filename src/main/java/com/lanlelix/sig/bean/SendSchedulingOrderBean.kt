/*
 * Parcelable record of a node name, its unicast address and a state that defaults to 2. The parcel
 * constructor reads a string, an int and an int in the order writeToParcel writes them, so the two
 * must be changed together.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

data class SendSchedulingOrderBean(
    val nodeName: String,
    var unicast: Int,
    var state: Int = 2
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SendSchedulingOrderBean> {
        override fun createFromParcel(parcel: Parcel): SendSchedulingOrderBean {
            return SendSchedulingOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<SendSchedulingOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null name in the parcel becomes "". The state read from the parcel replaces the default of
     * 2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeName)
        parcel.writeInt(unicast)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }
}
