/*
 * Holds a device's description and carries it across Android Parcels. writeToParcel writes every
 * field in declaration order, and the Parcel constructor reads them back in exactly that order, so
 * the two lists must change together. A field added, removed or reordered in only one of them
 * shifts every later read. The CREATOR companion is what Android calls to rebuild single instances
 * and arrays from a Parcel.
 */
package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    var companyId: Int,
    val hardwareVersion: Int,
    var deviceName: String,
    val deviceType: Int,
    val clockType: Int,
    val identifyType: Int,
    val daliBusType: Int,
    val icon: String,
    val largeIcon: String,
    val lightInfoList: ArrayList<LightInfo>?,
    val motionSensorInfo: MotionSensorInfo?,
    val luxSensorInfo: LuxSensorInfo?,
    var pushInfoList: ArrayList<PushInfo>?,
    val panelInfo: PanelInfo?,
    val emergencyInfo: EmergencyInfo?,
    val daliEmergencyInfo: DaliEmergencyInfo?,
    var isNCS: Int? = 0,
    val companyName: String? = "",
    val oem: String? = "",
    var lockStatus: Int? = -1,
    var cfgGroupId: Int? = -1,
    var configId: Int? = -1,
    var virPushCount: Int? = -1,
    var configLevel: Int? = 0,
    var configType: Int? = 0
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null deviceName, icon or
     * largeIcon string becomes an empty string here, while companyName and oem stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(LightInfo),
        parcel.readParcelable(MotionSensorInfo::class.java.classLoader),
        parcel.readParcelable(LuxSensorInfo::class.java.classLoader),
        parcel.createTypedArrayList(PushInfo),
        parcel.readParcelable(PanelInfo::class.java.classLoader),
        parcel.readParcelable(EmergencyInfo::class.java.classLoader),
        parcel.readParcelable(DaliEmergencyInfo::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeInt(hardwareVersion)
        parcel.writeString(deviceName)
        parcel.writeInt(deviceType)
        parcel.writeInt(clockType)
        parcel.writeInt(identifyType)
        parcel.writeInt(daliBusType)
        parcel.writeString(icon)
        parcel.writeString(largeIcon)
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing list survives the round trip.
        parcel.writeTypedList(lightInfoList)
        parcel.writeParcelable(motionSensorInfo, flags)
        parcel.writeParcelable(luxSensorInfo, flags)
        parcel.writeTypedList(pushInfoList)
        parcel.writeParcelable(panelInfo, flags)
        parcel.writeParcelable(emergencyInfo, flags)
        parcel.writeParcelable(daliEmergencyInfo, flags)
        // Nullable ints are flattened to 0 when null, so null never survives a round trip. For
        // example, a null lockStatus comes back as 0, not as its default of -1.
        parcel.writeInt(isNCS?: 0)
        parcel.writeString(companyName)
        parcel.writeString(oem)
        parcel.writeInt(lockStatus?: 0)
        parcel.writeInt(cfgGroupId?: 0)
        parcel.writeInt(configId?: 0)
        parcel.writeInt(virPushCount?: 0)
        parcel.writeInt(configLevel?: 0)
        parcel.writeInt(configType?: 0)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        /**
         * Used when a Parcel carries an array of these records; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

}
