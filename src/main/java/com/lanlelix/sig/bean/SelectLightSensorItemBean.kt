/*
 * Holds one light-sensor entry for selection: a mesh node, one element address, the object it
 * controls and two flags. It moves between Android components as a Parcelable. setControl sets the
 * control name and address together, so the two stay in step. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil

import no.nordicsemi.android.meshprovisioner.table.SigNode

class SelectLightSensorItemBean(
    var sigNode: SigNode? = null,
    var elementUnicast:Int = 0,
    var controlObjectName: String = "",
    var controlObjectAddress:Int = 0,
    var isSelect: Boolean = false,
    var isEnOceanLux: Boolean = false,
    ) : Parcelable {
    /**
     * Rebuilds the bean from a Parcel. A null string comes back as "", so controlObjectName is
     * never null after reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SigNode::class.java.classLoader),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        // written with writeInt; readByte consumes the same int slot
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Returns this so the call can be chained onto construction, e.g.
     * SelectLightSensorItemBean(node).setControl(address).
     */
    fun setControl(address:Int):SelectLightSensorItemBean{
        // The name comes from DbDataUtil.getControlName, which gets the address and a string
        // resource. MyApplication.getInstance() must already be initialised when this runs.
        controlObjectName = DbDataUtil.getControlName(address,MyApplication.getInstance().getString(R.string.HY_MotionSensorControlSelf))
        controlObjectAddress = address
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The node is written first because the Parcel constructor reads it first. Any reordering
        // here must be mirrored there.
        parcel.writeParcelable(sigNode, flags)
        parcel.writeInt(elementUnicast)
        parcel.writeString(controlObjectName)
        parcel.writeInt(controlObjectAddress)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeInt(if (isEnOceanLux) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectLightSensorItemBean> {
        override fun createFromParcel(parcel: Parcel): SelectLightSensorItemBean {
            return SelectLightSensorItemBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectLightSensorItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
