/*
 * Holder for one light output that can travel in a Parcel. The primary constructor takes all
 * fourteen values directly, and the Parcel constructor rebuilds the same values from the stream
 * that writeToParcel produces. Only rhythmType is a var, so it is the one value that can change
 * after construction.
 */
package com.lanlelix.sig.protocol

import android.os.Parcel
import android.os.Parcelable

/**
 * One light output of a device description. The catalogue path fills the first six values and
 * elementUnicastIndex; NCS products also carry the linear flag, lightness and CCT limits, RGB and
 * DUV flags.
 */
class LightInfo(
    val lightProductType: Int,
    var rhythmType: Int,
    val sensorSceneType: Int,
    val d4iType: Int,
    val relayType: Int,
    val suffixName: String?,
    val isLinear: Int? = null,
    val minLightness: Int? = null,
    val maxLightness: Int? = null,
    val minCct: Int? = null,
    val maxCct: Int? = null,
    val hasRGB: Int? = null,
    val elementUnicastIndex: Int = 1,
    val hasDUV: Int? = 0
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; a shifted read would put each value into
     * the next field. The nullable values use readValue, which restores null from its type tag, so
     * a missing limit comes back as null, not 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lightProductType)
        parcel.writeInt(rhythmType)
        parcel.writeInt(sensorSceneType)
        parcel.writeInt(d4iType)
        parcel.writeInt(relayType)
        parcel.writeString(suffixName)
        parcel.writeValue(isLinear)
        parcel.writeValue(minLightness)
        parcel.writeValue(maxLightness)
        parcel.writeValue(minCct)
        parcel.writeValue(maxCct)
        parcel.writeValue(hasRGB)
        // elementUnicastIndex is non-null, so it goes out as a plain int. hasDUV goes out as a
        // value, so an explicit null survives even though its default is 0.
        parcel.writeInt(elementUnicastIndex)
        parcel.writeValue(hasDUV)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<LightInfo> {
        override fun createFromParcel(parcel: Parcel): LightInfo {
            return LightInfo(parcel)
        }

        override fun newArray(size: Int): Array<LightInfo?> {
            return arrayOfNulls(size)
        }
    }
}
