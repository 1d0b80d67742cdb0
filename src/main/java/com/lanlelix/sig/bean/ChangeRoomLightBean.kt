package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigElement

/**
 * Parameters for bulk element operation
 * Use when handling room elements
 *
 * Parameter[element] This room element object
 * Parameter [lightness] State of the brightness function of the element
 * Parameter[cct] State of the color temperature function of the element
 * Parameter[state] Current element operating status
 */
data class ChangeRoomLightBean(
    var element: SigElement,
    var lightness: Boolean = false,
    var cct: Boolean = false,
    var state: Int = 2//1、后面不展示操作图标  2、操作图标白色  3、操作图标黑色
)
