/*
 * Contract of five read-only strings that implementers supply: version, description, fileUrl,
 * zipCode, message.
 */
package com.lanlelix.sig.bean.http

interface BaseBootloaderFile {
    val softwareVersion: String
    val description: String
    val fileUrl: String
    val zipCode: String
    val message: String
}
