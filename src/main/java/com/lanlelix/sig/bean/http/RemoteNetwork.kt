/*
 * One network in the project tree, holding its gateways; the constructor defaults isChecked to
 * false.
 */
package com.lanlelix.sig.bean.http

class RemoteNetwork(
    var nid: Int,
    var networkName: String,
    var gateways: List<RemoteGateway>,
    var isChecked: Boolean = false
)
