/*
 * An immutable pair of a lock-screen enabled flag, stored as an integer, and its password.
 */
package com.lanlelix.sig.bean

data class CentreScreenChangeLockPsd(
    val lockScreenEnabled: Int,
    val lockScreenPsd: String
)
