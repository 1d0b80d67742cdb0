/*
 * Pairs an integer nid with a list of UpdateLightConsume records in read-only properties.
 */
package com.lanlelix.sig.bean.http

import no.nordicsemi.android.meshprovisioner.table.UpdateLightConsume

data class LightConsumeListBean(val nid: Int,
                                val data: List<UpdateLightConsume>
)
