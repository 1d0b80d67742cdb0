/*
 * Wraps one ShellyCmdStable, reached from a ShellyCmd as result.stable.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyCmdResult (
    val stable : ShellyCmdStable
) : Serializable {}
