/*
 * Icon record of index, url and name that can go through Java object serialization.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class IconData(
    val iconIndex: Int,
    val url: String, val name: String
): Serializable
