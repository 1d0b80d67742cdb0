/*
 * Pairs a LightElement with a mutable integer state that defaults to 2.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElement

data class AddRoomLightElementBean(val lightElement: LightElement,var state : Int = 2)
