/*
 * Carries one light element's node name, two unicast addresses, a CCT flag, an operation type and
 * progress counters through Parcels. Data class equality and copy cover all seven properties. When
 * built directly, state defaults to 2 and successNumber to 0.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

data class SendGroupLightElementBean(
    val nodeName:String,
    val mainUnicast: Int,
    val unicast:Int,
    val isHasCCt:Int,
    var operationType:Int,
    var state: Int = 2,
    var successNumber:Int = 0): Parcelable {
    /**
     * Reads the seven fields in declaration order. A null name comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; nodeName goes first, then
     * six ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeName)
        parcel.writeInt(mainUnicast)
        parcel.writeInt(unicast)
        parcel.writeInt(isHasCCt)
        parcel.writeInt(operationType)
        parcel.writeInt(state)
        parcel.writeInt(successNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendGroupLightElementBean> {
        override fun createFromParcel(parcel: Parcel): SendGroupLightElementBean {
            return SendGroupLightElementBean(parcel)
        }

        override fun newArray(size: Int): Array<SendGroupLightElementBean?> {
            return arrayOfNulls(size)
        }
    }
}
