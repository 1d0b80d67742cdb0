/*
 * Serializable set of edit time values, one Int for each data category.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class EditTime(
    val networkTime: Int,
    val configTime: Int,
    val virtualTime: Int,
    val otaFileTime: Int,
    val productTime: Int,
    val iconTime: Int,
    val levelTime: Int,
) : Serializable
