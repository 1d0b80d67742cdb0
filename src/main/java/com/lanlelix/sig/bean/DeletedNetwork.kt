/*
 * Serializable record of a deleted network, with a mutable selection flag.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class DeletedNetwork(
    val id: Int,
    val name: String,
    val deleteTime: Long,
    var selected: Boolean,
) : Serializable
