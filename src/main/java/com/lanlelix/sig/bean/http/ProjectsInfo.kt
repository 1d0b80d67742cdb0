/*
 * Carries a list of Project records plus msg and sign strings.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.http.BaseResponse

data class ProjectsInfo(
    var msg: String = "",
    var projects: List<Project> = emptyList(),
    var sign: String = ""
) : BaseResponse()
