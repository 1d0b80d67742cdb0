/*
 * Record of points, status and timestamps; createTime is typed Any, unlike updateTime.
 */
package com.lanlelix.sig.bean.http.ncs

data class NCSMngOrgBean (
    val actualPoints: Int,
    val createTime: Any,
    val freezePoints: Int,
    val id: Int,
    val name: String,
    val status: Int,
    val updateTime: Int
)
