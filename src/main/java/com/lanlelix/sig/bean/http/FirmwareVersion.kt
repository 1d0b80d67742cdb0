/*
 * Immutable data class pairing a numeric versionCode with time, content and description strings.
 */
package com.lanlelix.sig.bean.http

data class FirmwareVersion(
    val time: String,
    val versionCode: Int,
    val content: String,
    val description: String
)
