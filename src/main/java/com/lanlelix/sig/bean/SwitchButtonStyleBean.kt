/*
 * Pairs a type code with an icon value, with no behaviour.
 */
package com.lanlelix.sig.bean

data class SwitchButtonStyleBean(
    var type: Int,
    var icon: Int
)
