/*
 * Immutable serializable lux configuration record; every field is non-null.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

/**
 * Fields suffixed 0 and 1 form two parallel sets.
 */
data class CfgLux(
    val adcChannel0: Int,
    val adcChannel1: Int,
    val average: Int,
    val configId: Int,
    val curve0: Int,
    val curve1: Int,
    val date: String,
    val id: Int,
    val luxCurves0: String,
    val luxCurves1: String
) : Serializable
