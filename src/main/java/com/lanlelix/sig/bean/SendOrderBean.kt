/*
 * Holds a named batch of mesh messages with a flag for whether it was already sent, and makes it
 * Parcelable so it can be passed between Android components. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them. isAllSuccess checks each message's
 * successSendNum.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

data class SendOrderBean(
    var showName: String,
    var isSendAlready: Boolean,
    var messageList: ArrayList<MeshMessage>
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order: string, byte, typed list. A null string becomes
     * "" and a null list becomes an empty list, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(MeshMessage.CREATOR) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showName)
        parcel.writeByte(if (isSendAlready) 1 else 0)
        parcel.writeTypedList(messageList)
    }

    /**
     * Returns true for an empty list. Otherwise it returns false as soon as a message's
     * successSendNum is anything other than exactly 1, such as 0 or 2.
     */
    fun isAllSuccess(): Boolean {
        var isAllSuccess = true
        if (messageList.isNotEmpty()) {
            messageList.forEach {
                if (it.successSendNum != 1) {
                    return false
                }
            }
        }
        return isAllSuccess
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOrderBean> {
        override fun createFromParcel(parcel: Parcel): SendOrderBean {
            return SendOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<SendOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
