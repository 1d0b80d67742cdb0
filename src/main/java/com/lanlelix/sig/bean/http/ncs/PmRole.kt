/*
 * Role record that owns its list of buttons and is nested inside user records.
 */
package com.lanlelix.sig.bean.http.ncs

data class PmRole(
    val createTime: Int,
    val id: Int,
    val name: String,
    val pmButtons: List<PmButton>,
    val updateTime: Int
)
