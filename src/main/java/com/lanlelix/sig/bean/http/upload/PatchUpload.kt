/*
 * Immutable value pairing an nid with its HttpUpload record list.
 */
package com.lanlelix.sig.bean.http.upload

import no.nordicsemi.android.meshprovisioner.table.HttpUpload

data class PatchUpload(
    val nid: Int,
    val data: List<HttpUpload>
)
