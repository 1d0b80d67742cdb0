/*
 * Groups mesh messages with their element records under one name and moves the whole batch, with
 * retry and result counters, through a Parcel. addSyncMessage appends to both lists together, so
 * index i of messageList matches index i of elementObjectList. isAllSuccess then checks the send
 * result of every message.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

data class SyncMessageBean(
    val name: String,
    var isSendRetry: Int = 0,
    var messageList: ArrayList<MeshMessage>,
    var elementObjectList: ArrayList<SyncElementObject>,
    var successNum: Int? = 0,
    var isDevice: Int? = 1,
    var err: String? = "",
    var retryNum: Int = 0,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null success count is
     * written as 0 and a null device flag as 1, matching the defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(MeshMessage.CREATOR) ?: arrayListOf(),
        parcel.createTypedArrayList(SyncElementObject.CREATOR) ?: arrayListOf(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(isSendRetry)
        dest.writeTypedList(messageList)
        dest.writeTypedList(elementObjectList)
        dest.writeInt(successNum ?: 0)
        dest.writeInt(isDevice ?: 1)
        dest.writeString(err ?: "")
        dest.writeInt(retryNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncMessageBean> {
        override fun createFromParcel(parcel: Parcel): SyncMessageBean {
            return SyncMessageBean(parcel)
        }

        override fun newArray(size: Int): Array<SyncMessageBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Keeps the two lists the same length by adding one entry to each.
     */
    fun addSyncMessage(message: MeshMessage, elementUnicast: Int, elementMainUnicast: Int,elementJson:String?="") {
        messageList.add(message)
        elementObjectList.add(SyncElementObject(elementUnicast, elementMainUnicast,elementJson))
    }

    /**
     * Returns true only when every message has successSendNum equal to 1; an empty list returns
     * true.
     */
    fun isAllSuccess(): Boolean {
        for (l in messageList) {
            //成功

            if (l.successSendNum == 1) {
                continue
            } else
                return false

        }
        return true
    }
}
