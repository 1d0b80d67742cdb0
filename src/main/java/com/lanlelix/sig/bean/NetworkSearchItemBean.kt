/*
 * Serializable search entry pairing a title with an optional SigNetwork.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

import no.nordicsemi.android.meshprovisioner.table.SigNetwork

class NetworkSearchItemBean(var title: String, var sigNetwork: SigNetwork?=null) : Serializable {
}
