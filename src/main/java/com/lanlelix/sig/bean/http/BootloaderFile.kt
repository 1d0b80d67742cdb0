/*
 * Holds one bootloader file record, supplying the five BaseBootloaderFile properties plus product,
 * user and download metadata, and is Serializable so it can travel in serialized form.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover all fourteen constructor properties.
 */
data class BootloaderFile(
    val company: String,
    val createUser: String,
    override val description: String,
    val downloadNumber: Int,
    override val fileUrl: String,
    val id: String,
    override val message: String,
    val productType: String,
    val productVersion: String,
    override val softwareVersion: String,
    val test: Int,
    val updateType: String,
    val updateUser: Any,
    override val zipCode: String
) : BaseBootloaderFile, Serializable
