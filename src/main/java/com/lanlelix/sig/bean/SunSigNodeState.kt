/*
 * Pairs a SigNode with a mutable Int state, which starts at 0 unless another value is given.
 */
package com.lanlelix.sig.bean

import no.nordicsemi.android.meshprovisioner.table.SigNode

data class SunSigNodeState(
    val sigNode: SigNode,
    var state: Int = 0
)
