package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigPushElement

/**
 * Add this configuration element object
 * sigPushElement configuration object to be added
 * orderType Index of program element
 * state determines the ui display of each function in expander
 */
data class ConfigPushElementBean(
    val sigPushElement: SigPushElement,
    val orderType: Int,
    var state: Int = 2,
)
