/*
 * Holds a profile of emergency settings as a mutable data class: emergency and power status, mode,
 * voltage levels, timing values, and lists of standard and vendor models. Every property has a
 * default, so an instance can be built with no arguments.
 */
package com.lanlelix.sig.bean.http

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property. Copy
 * is shallow, so a copied profile shares the same sigModels and vendorModels list objects with its
 * source.
 */
data class EmergencyProfile(

    var beginYearCheckType: Int = 1,

    /**
     * 当前应急状态
     */
    var currentEmergencyStatus: Int = 0,

    /**
     * 当前应急mode状态
     */
    var currentMode: Int = 0,

    /**
     * 当前电源状态
     */
    var currentPowerStatus: Int = 0,

    /**
     * 当前电压
     */
    var currentVoltage: Int = 0,

    /**
     * 放电类型
     */
    var dischargeType: Int = 0,

    /**
     * 应急类型
     */
    var emergencyType: Int = 0,

    /**
     * 空电压
     */
    var emptyVoltage: Int = 0,

    var endMonthCheckTime: Long = 3,

    var endYearCheckType: Int = 6,

    /**
     * 应急剩余时间
     */
    var extendEmergencyRemainTime: Long = 0,

    /**
     * 应急时长
     */
    var extendEmergencyTime: Long = 10,

    /**
     * 禁止触发的剩余时间
     */
    var forbidRemainTime: Long = 0,

    /**
     * 禁止触发时间
     */
    var forbidTime: Long = 30,

    /**
     * 满电压
     */
    var fullVoltage: Int = 0,


    var mainUnicast: Int = 0,

    /**
     * 下一条日志的位置
     */
    var nextLogIndex: Int = 0,

    /**
     * 保护电压
     */
    var protectVoltage: Int = 0,

    /**
     * 最近的故障时间
     */
    var recentFaultTime: Long = 0,

    /**
     * 房间Id
     */
    var roomId: Int = 0,

    /**
     * 自检时间间隔
     */
    var selfCheckMinute: Long = 20160,

    var selfCheckMonth: Long = 9786709,

    /**
     * 标准模型列表
     */
    var sigModels: List<Any> = emptyList(),

    var unicast: Int = 0,


    /**
     * 厂商模型列表
     */
    var vendorModels: List<Any> = emptyList(),


    ) {
}
