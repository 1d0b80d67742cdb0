/*
 * Holds build_id and version strings at the leaf of ShellyCmdResult.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyCmdStable (
    val build_id : String,
    val version : String
) : Serializable {}
