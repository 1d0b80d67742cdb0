/*
 * Immutable, Serializable record keyed by id and a mac string, holding current organize, id and
 * level values, a maximum level and four float deltas.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class NCSMngAddLogBean(
    val id: Int,
    val mac: String,
    val currentOrganizeId: Int,
    val currentMyId: Int,
    val currentLevel: Int,
    val maxLevel: Int,
    val currentDelta: Float,
    val currentDelta1: Float,
    val currentDelta2: Float,
    val currentDelta3: Float
) :Serializable{
    /**
     * Includes all ten fields in declaration order.
     */
    override fun toString(): String {
        return "NCSMngAddLogBean(id=$id, mac=$mac, currentOrganizeId=$currentOrganizeId, currentMyId=$currentMyId, currentLevel=$currentLevel, maxLevel=$maxLevel, currentDelta=$currentDelta, currentDelta1=$currentDelta1, currentDelta2=$currentDelta2, currentDelta3=$currentDelta3)"
    }
}
