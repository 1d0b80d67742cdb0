/*
 * Serializable value holding an integer version code and a file URL.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class Gateway2OtaInfo(
    val versionCode: Int,
    val fileUrl: String
) : Serializable
