/*
 * Data class for one sensor element; only deviceKey is a var, so reassigning it later changes
 * equals and hashCode results.
 */
package com.lanlelix.sig.bean.http

data class LuxSensorElement(
    var deviceKey: String,
    val id: Int,
    val image: String,
    val luxOffset: Int,
    val luxPirOffset: Int,
    val mainUnicast: Int,
    val name: String,
    val nid: Int,
    val nodeId: Int,
    val pdType: Int,
    val publishAddress: Int,
    val roomId: Int,
    val unicast: Int,
    val luxIntervalUnit: Int,
    val luxIntervalSteps: Int

)
