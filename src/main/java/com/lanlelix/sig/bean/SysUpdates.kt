/*
 * Holds one stable entry as a serializable value.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class SysUpdates(
    val stable: Stable
) : Serializable
