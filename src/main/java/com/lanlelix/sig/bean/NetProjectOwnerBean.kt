/*
 * Holds a user project with its network count, owner flag and checked state.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.UserProject

class NetProjectOwnerBean(
    val project: UserProject,
    val networkCount: Int=0,
    val isOwner: Boolean = false,
    var isChecked: Boolean=false
)
