/*
 * Wraps a single SigNode from the Nordic mesh provisioner library as a value.
 */
package com.lanlelix.sig.bean.event

import no.nordicsemi.android.meshprovisioner.table.SigNode

data class BridgeDeviceEvent(val sigNode: SigNode)
