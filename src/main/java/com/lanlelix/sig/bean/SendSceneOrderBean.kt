/*
 * Tracks a scene-sending job made of a display name, a target address and a list of per-message
 * send states, and makes it Parcelable so it can be passed between components. The companion
 * object is also the Parcelable creator, and it holds the status codes stored in each entry's
 * stateCode along with a set of jump-type constants. isAllSuccess and isNormalSendBean both scan
 * the state list against those codes. The parcel constructor has to mirror the field order used in
 * writeToParcel.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

class SendSceneOrderBean(
    val showName: String,
    var sendAddress: Int,
    val sendMeshMessageState: ArrayList<SendMeshMessageState>
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SendSceneOrderBean> {
        /**
         * Codes 0 to 13 are stateCode values for each SendMeshMessageState. Of these, only
         * SEND_DEFAULT_CODE and SEND_SUCCESS_CODE are checked by the methods in this class.
         */
        val SEND_DEFAULT_CODE = 0

        //Success
        val SEND_SUCCESS_CODE = 1

        //Sending
        val SEND_SENDING_CODE = 2

        //Scene list full
        val SEND_SCENE_FULL_CODE = 3

        //Failure
        val SEND_FAILURE_CODE = 4

        //Set First RhythmMode Indicator Sending
        val SEND_FIRST_RHYTHM_SENDING_CODE = 5

        //Set First RhythmMode Indicator Failure
        val SEND_FIRST_RHYTHM_FAILURE_CODE = 6

        //Set First RhythmMode Indicator Full
        val SEND_FIRST_RHYTHM_FULL_CODE = 7

        //Set Second RhythmMode Indicator Sending
        val SEND_SECOND_RHYTHM_SENDING_CODE = 8

        //Set Second RhythmMode Indicator Failure
        val SEND_SECOND_RHYTHM_FAILURE_CODE = 9

        //Set Second RhythmMode Indicator Full
        val SEND_SECOND_RHYTHM_FULL_CODE = 10

        // Scheduler List Full
        val SEND_SCHEDULER_FULL_CODE = 11

        //Set CCT Group Sending
        val SEND_GROUP_CCT_SENDING_CODE = 12

        //Set CCT Group Failure
        val SEND_GROUP_CCT_FAILURE_CODE = 13

        /**
         * Jump types are numbered separately from the state codes, so the value 1 here has nothing
         * to do with SEND_SUCCESS_CODE. The values 4 and 5 are not defined.
         */
        val SEND_JUMP_TYPE_SET_SCENE = 1 //1.保存当前场景编号和等级
        val SEND_JUMP_TYPE_DELETE_SCENE = 2 //2.删除当前场景编号和等级
        val SEND_JUMP_TYPE_SET_GROUP = 3 //3.跳转到设置分组界面
        val SEND_JUMP_TYPE_SET_SCHEDULER =
            6 //6.保存当前场景定时的编号和等级(Scheduler)
        val SEND_JUMP_TYPE_DELETE_SCHEDULER =
            7 //7.删除当前场景定时的编号和等级(Scheduler)

        override fun createFromParcel(parcel: Parcel): SendSceneOrderBean {
            return SendSceneOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<SendSceneOrderBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads a string, an int and a typed list, in the same order that writeToParcel writes them.
     * Null values fall back to "" and an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(SendMeshMessageState.CREATOR) ?: arrayListOf()
    )

    /**
     * Returns true for an empty list, and otherwise only when every entry's stateCode equals
     * SEND_SUCCESS_CODE.
     */
    fun isAllSuccess(): Boolean {
        var isAllSuccess = true
        if (sendMeshMessageState.isNotEmpty()) {
            sendMeshMessageState.forEach {
                if (it.stateCode != SEND_SUCCESS_CODE) {
                    return false
                }
            }
        }
        return isAllSuccess
    }

    /**
     * Returns the index of the first entry still at SEND_DEFAULT_CODE, provided every entry before
     * it is SEND_SUCCESS_CODE. Otherwise it returns -1. For example, [1, 1, 0, 4] gives 2, while
     * [1, 4, 0] gives -1 because the 4 is reached first. [1, 1] and an empty list also give -1.
     */
    fun isNormalSendBean(): Int {
        if (sendMeshMessageState.isNotEmpty()) {
            sendMeshMessageState.forEachIndexed { index, meshMessageState ->
                if (meshMessageState.stateCode != SEND_DEFAULT_CODE && meshMessageState.stateCode != SEND_SUCCESS_CODE) {
                    return -1
                }
                if (meshMessageState.stateCode == SEND_DEFAULT_CODE) {
                    return index
                }
            }
        }
        return -1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showName)
        parcel.writeInt(sendAddress)
        parcel.writeTypedList(sendMeshMessageState)
    }

    override fun describeContents(): Int {
        return 0
    }
}
