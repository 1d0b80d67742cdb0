/*
 * Immutable, Serializable record of integer sensor settings plus a date kept as a raw String that
 * is never parsed here.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class CfgSensor(
    val actCount: Int,
    val configId: Int,
    val date: String,
    val hfType: Int,
    val id: Int,
    val pdType: Int,
    val period: Int,
    val pirType: Int
): Serializable{
    /**
     * Prints all eight fields in declaration order.
     */
    override fun toString(): String {
        return "CfgSensor(actCount=$actCount, configId=$configId, date=$date, hfType=$hfType, id=$id, pdType=$pdType, period=$period, pirType=$pirType)"
    }
}
