/*
 * Wraps raw mesh message bytes with an expected success code, a state code, an id and an operation
 * type. It moves between components as a Parcelable. stateCode is the only property that can
 * change after construction. Data class equals and hashCode compare meshMessage by array
 * reference, not by content.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

data class SendMeshMessageState(
    val meshMessage: ByteArray,
    val successBackCode: Int,
    var stateCode: Int,
    val onlyId:Int = -2,
    val operationType:Int = 1
) : Parcelable {
    /**
     * A null byte array read back becomes an empty array. Because of this, meshMessage is never
     * null after reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.createByteArray() ?: byteArrayOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The write order must match the Parcel constructor: bytes, successBackCode, stateCode,
     * onlyId, operationType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(meshMessage)
        parcel.writeInt(successBackCode)
        parcel.writeInt(stateCode)
        parcel.writeInt(onlyId)
        parcel.writeInt(operationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMeshMessageState> {
        override fun createFromParcel(parcel: Parcel): SendMeshMessageState {
            return SendMeshMessageState(parcel)
        }

        override fun newArray(size: Int): Array<SendMeshMessageState?> {
            return arrayOfNulls(size)
        }
    }
}
