/*
 * Immutable data class holding one version record's bundle, file URL, message and integer codes.
 */
package com.lanlelix.sig.bean.http

data class Version(
    val bundle: String,
    val fileUrl: String,
    val forceUpdate: Int,
    val message: String,
    val versionCode: Int
)
