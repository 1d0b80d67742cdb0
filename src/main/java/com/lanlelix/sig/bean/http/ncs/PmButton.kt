/*
 * Button record tied to a menu id; flag is typed Any, so it accepts any value.
 */
package com.lanlelix.sig.bean.http.ncs

data class PmButton(
    val code: String,
    val flag: Any,
    val id: Int,
    val menuId: Int,
    val name: String,
    val remark: String,
    val updateTime: Int
)
