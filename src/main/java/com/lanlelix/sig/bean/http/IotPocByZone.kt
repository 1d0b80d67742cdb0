/*
 * Serializable per-zone people and total-people counts, keyed by zone id and address, with a time
 * value.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class IotPocByZone(
    val zoneId: Int,
    val zoneAddress: Int,
    val people: Int,
    val totalPeople: Int,
    val time: Int
):Serializable
