package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * Used to store config files for rooms
 * @constructor actually passes in the room and the corresponding config files to use after the room is created
 */
data class ConfigFileRoomBean(var room: SigPublisher, var configFile: ConfigFile?) : Parcelable {

    /**
     * Reads room then configFile, the order writeToParcel writes them. A null room makes the !!
     * throw; configFile may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SigPublisher::class.java.classLoader)!!,
        parcel.readParcelable(ConfigFile::class.java.classLoader)) {
    }

    /**
     * Keep this write order in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(room, flags)
        parcel.writeParcelable(configFile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigFileRoomBean> {
        override fun createFromParcel(parcel: Parcel): ConfigFileRoomBean {
            return ConfigFileRoomBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigFileRoomBean?> {
            return arrayOfNulls(size)
        }
    }
}
