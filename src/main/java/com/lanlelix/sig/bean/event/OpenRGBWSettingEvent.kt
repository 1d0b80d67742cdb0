package com.lanlelix.sig.bean.event

/**
 * All fields are var, so any holder of the event can change them after construction.
 */
class OpenRGBWSettingEvent(
    jumpType: Int,
    roomOrUnicast: Int,
    title: String,
    rgbType: Int,
    hasDuvSetting: Boolean
) {

    /**
     * 0=广播 1=单播
     */
    var jumpType = jumpType

    var title = title

    /**
     * 群组主要是id，单控主要是mac 复用的
     */
    var roomOrUnicast = roomOrUnicast


    var hasDuvSetting = hasDuvSetting

    /***
     *
     * 0//wwyy 1//hsr 2//rgbw hsl 3//rgb 4//without color 5//微动窗帘
     *
     */

    var rgbType = rgbType


}
