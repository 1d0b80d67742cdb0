/*
 * Pairs a SigNode with a name and a fixed syncType, plus an isSuccess flag and msg that can change
 * later.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Java serialization of this object throws unless SigNode is serializable too.
 */
class SubareaDeviceSyncBean(
    val name: String,
    val node: SigNode,
    val syncType: Int,
    var isSuccess: Int,
    var msg: String
) : Serializable
