/*
 * Immutable holder of eight scalar fields and a list of HttpUpload records; equality compares all
 * nine.
 */
package com.lanlelix.sig.bean.http.upload

import no.nordicsemi.android.meshprovisioner.table.HttpUpload

data class HttpUploadRequestBody(
    val bundle: String,
    val mac: String,
    val version: String,
    val uid: Int,
    val token: String,
    val platform: Int,
    val sign: String,
    val nid: Int,
    val data: List<HttpUpload>
)
