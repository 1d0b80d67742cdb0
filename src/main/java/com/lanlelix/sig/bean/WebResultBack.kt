/*
 * Holds a command string id together with a mutable integer status code.
 */
package com.lanlelix.sig.bean

data class WebResultBack(
    var cmdStrId: String, var status: Int
)
