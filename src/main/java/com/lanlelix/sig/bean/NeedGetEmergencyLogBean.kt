/*
 * Holds dst, src and parameter bytes; sendStatus defaults to 0, and receiveTime to the epoch
 * milliseconds at construction.
 */
package com.lanlelix.sig.bean

import java.util.Date

data class NeedGetEmergencyLogBean (
    var dst: Int,
    var src:Int,
    var parameters:ByteArray,
    var sendStatus:Int =0,
    var receiveTime:Long = Date().time
)
