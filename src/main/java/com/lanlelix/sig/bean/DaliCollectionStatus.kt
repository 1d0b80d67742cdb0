package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.LightElement

// dali色温状态
data class DaliCollectionStatus(
    val lightElement: LightElement,
    var lightDaliStatus: Int = 0,
    var lightDaliList: MutableList<LightDali> = ArrayList()
)
