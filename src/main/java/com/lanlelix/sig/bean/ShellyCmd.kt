/*
 * Holds a command reply's id, source, destination and nested result.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyCmd (
    val id : Int,
    val src : String,
    val dst : String,
    val result : ShellyCmdResult
) : Serializable {}
