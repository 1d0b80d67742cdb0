/*
 * Holds one product configuration record: product, group and config ids and names, a list of order
 * extras, and two Boolean flags, with isSelected off and isSelectorEnable on by default.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * Every property has a default, so a record can be built with no arguments.
 */
data class NCSMngProductConfigBean(
    var id: Int = 0,
    var myId: Int = 0,
    var organizeId: Int = 0,
    var level: Int = 0,
    var hardwareVersion: Int = 0,
    var currentConfigVersion: Int = 0,
    var productId: Int = 0,
    var productName: String = "",
    var productGroupId: Int = 0,
    var productGroupName: String = "",
    var configId: Int = 0,
    var configName: String = "",
    var picture: String = "",
    var isDeleted: Int = 0,
    var orderExtras: MutableList<NCSMngProductConfigOrderExtraBean> = arrayListOf(),
    var isSelected: Boolean = false,
    var isSelectorEnable: Boolean = true,
) : Serializable
