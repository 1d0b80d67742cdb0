/*
 * Holds a tag's type code, large and small text, and a highlight flag.
 */
package com.lanlelix.sig.bean

/**
 * isHighlight defaults to true when omitted.
 */
data class CentreScreenTagBean(
    var tagType: Int,
    var bigText: String,
    var littleText: String,
    var isHighlight: Boolean = true
)
