/*
 * An immutable pair of an integer language code and a country string.
 */
package com.lanlelix.sig.bean

data class CentreScreenLanguageBean(
    val language: Int,
    val country: String
)
