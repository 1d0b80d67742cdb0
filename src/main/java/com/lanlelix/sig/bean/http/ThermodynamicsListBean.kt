/*
 * Pairs one nid with a list of UpdateThermodynamics rows, outside BaseResponse.
 */
package com.lanlelix.sig.bean.http

import no.nordicsemi.android.meshprovisioner.table.UpdateThermodynamics

data class ThermodynamicsListBean(
    val nid: Int,
    val data: List<UpdateThermodynamics>
)
