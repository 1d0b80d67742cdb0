/*
 * Groups app and boot file lists into one read-only value.
 */
package com.lanlelix.sig.bean.http

data class NCSBean (
    val app: List<NCSOtaFile>,
    val boot: List<NCSBootloaderFile>
)
