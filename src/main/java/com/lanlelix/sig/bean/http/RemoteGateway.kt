/*
 * A plain class rather than a data class, so equality is by reference.
 */
package com.lanlelix.sig.bean.http

class RemoteGateway(
    var gid: Int,
    var name: String,
    var mac: String,
    var version: String,
    var netStatus: Int,
    var meshStatus: Int
)
