package com.lanlelix.sig.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 应急灯模拟断电测试详情
 *
 */
data class EmergencyCheckDetailBean(
    var beginYearCheckType: Int = 1,//执行年检1 持续放电5 持续放电多少分钟 （dischargeType=5） 不执行0
    var dischargeType: Int = 0,// 放电类型 0x01 1分钟 //0x02 2分钟 0x03 5分钟 0x04 10分钟 0x05 自定义多少分钟
    var endYearCheckType: Int = 6,//执行年检6 持续放电30 持续放电多少分钟 （dischargeType=5） 不执行0
    var extendDaliEmergencyTime: Int = 0,//扩展参数 （分钟）
    var extendEmergencyTime: Long = 10, //扩展参数 为充电时间 （小时）
    var hasSaved: Int = 1,//刚开始为1 设置数据 成功 变为0 查询状态后变为1  数据发生改变 保存成功后保存成 0
    var maxTestDelay: Int = 7,//最长测试延迟时间 00=不启用 其他单位为分钟
    var selfCheckMinute: Long = 20160L,//测试间隔 （分钟）  0为关闭
    var selfCheckMonth:Long = 9786709L//测试间隔 只读数据
) : Parcelable {
    /**
     * Reads must follow writeToParcel exactly in order and type (Int or Long); a field added,
     * removed or reordered must change both places, or later values are read shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * The write order here is the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beginYearCheckType)
        parcel.writeInt(dischargeType)
        parcel.writeInt(endYearCheckType)
        parcel.writeInt(extendDaliEmergencyTime)
        parcel.writeLong(extendEmergencyTime)
        parcel.writeInt(hasSaved)
        parcel.writeInt(maxTestDelay)
        parcel.writeLong(selfCheckMinute)
        parcel.writeLong(selfCheckMonth)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name when it rebuilds the bean from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmergencyCheckDetailBean> {
        override fun createFromParcel(parcel: Parcel): EmergencyCheckDetailBean {
            return EmergencyCheckDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<EmergencyCheckDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
