/*
 * Carries energy-saving figures and environmental sensor readings, with every value kept as a
 * nullable string.
 */
package com.lanlelix.sig.bean.http

/**
 * Callers must null-check and parse each field before doing numeric work.
 */
data class EnergyInfo(
    val  designEnergy:String?,//设计节能
    val  usedEnergy:String?,//实际节能
    val  savedEnergy:String?,//累计节能
    val  savedCo2:String?,//累计降碳

    val  pm25:String?,
    val  tvoc:String?,
    val  co2:String?,
    val  co:String?,
    val  temperature:String?,
    val  humidity:String?,
    val  luxCount:String?,
    val  periodType:String?,
)
