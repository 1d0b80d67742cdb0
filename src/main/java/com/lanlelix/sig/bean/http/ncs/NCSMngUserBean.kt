/*
 * Immutable user record tying one organization and a list of roles, each role listing its buttons,
 * to password and token strings.
 */
package com.lanlelix.sig.bean.http.ncs

data class NCSMngUserBean(
    val createTime: Int,
    val email: String,
    val id: Int,
    val koOrganize: KoOrganize,
    val name: String,
    val organizeId: Int,
    val password: String,
    val pmRoles: List<PmRole>,
    val token: String,
    val updateTime: Int,
    val updateUserId: Int,
    val updateUserName: String
)
