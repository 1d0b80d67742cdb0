/*
 * Describes one update file record: description, fileUrl, message, softwareVersion and zipCode
 * implement BaseOtaFile, while the remaining fields carry product and company metadata.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class OtaFile(
    val company: String,
    override val description: String,
    override val fileUrl: String,
    val id: String,
    override val message: String,
    val productType: String,
    val productVersion: String,
    val quitNetworkVersion: String,
    override val softwareVersion: String,
    val test: Int,
    val updateType: String,
    override val zipCode: String
) : BaseOtaFile,Serializable
