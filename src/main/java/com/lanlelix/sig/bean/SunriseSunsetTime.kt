/*
 * Holds sunrise and sunset as two Short values, and no other fields.
 */
package com.lanlelix.sig.bean

data class SunriseSunsetTime(
    val sunrise: Short,
    val sunset: Short
)
