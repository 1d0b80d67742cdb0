/*
 * Pairs a device's mac, name and type with a mutable choose value.
 */
package com.lanlelix.sig.bean.http

data class Option(
    var choose: Int,
    val mac: String,
    val name: String,
    val type: Int
)
