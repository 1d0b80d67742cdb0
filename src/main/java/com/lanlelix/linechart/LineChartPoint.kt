/*
 * A chart point that can pass through an Android Parcel, written and read as x, then y, then a
 * selection byte.
 */
package com.lanlelix.linechart

import android.os.Parcel
import android.os.Parcelable

class LineChartPoint(
    var x: Float, var y: Float, var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and any nonzero byte counts as
     * selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild points, and arrays of points, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LineChartPoint> {
        override fun createFromParcel(parcel: Parcel): LineChartPoint {
            return LineChartPoint(parcel)
        }

        override fun newArray(size: Int): Array<LineChartPoint?> {
            return arrayOfNulls(size)
        }
    }
}
