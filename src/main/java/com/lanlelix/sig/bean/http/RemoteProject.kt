/*
 * Top level of the project, network and gateway tree; the constructor defaults isChecked to false.
 */
package com.lanlelix.sig.bean.http

class RemoteProject(
    var pid: Int,
    var projectName: String,
    var networks: List<RemoteNetwork>,
    var isChecked: Boolean = false
)
