/*
 * Wraps an available_updates record so it can be serialized.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class Sys(
    val available_updates: SysUpdates
) : Serializable
