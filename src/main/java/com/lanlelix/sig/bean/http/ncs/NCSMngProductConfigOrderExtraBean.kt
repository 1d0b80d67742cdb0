/*
 * Pairs a name with a mutable list of raw byte-array orders.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class NCSMngProductConfigOrderExtraBean(
    val ordersName: String,
    val orders: MutableList<ByteArray>
) : Serializable
