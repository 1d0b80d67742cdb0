/*
 * Pairs a light element's extension record with the mesh node it belongs to, as an immutable data
 * class.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo
import no.nordicsemi.android.meshprovisioner.table.SigNode

data class HomeLightBean (val leExtVo: LightElementExtVo,val node: SigNode)
