/*
 * Serializable pair of an STA value and a status string.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class WIFI(
    val sta: STA,
    val status: String
) : Serializable
