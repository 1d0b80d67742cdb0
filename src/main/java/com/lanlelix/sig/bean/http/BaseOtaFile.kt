/*
 * Repeats BaseBootloaderFile's five string properties as a separate interface, so neither type
 * satisfies the other.
 */
package com.lanlelix.sig.bean.http

interface BaseOtaFile {
    val softwareVersion: String
    val description: String
    val fileUrl: String
    val zipCode: String
    val message: String
}
