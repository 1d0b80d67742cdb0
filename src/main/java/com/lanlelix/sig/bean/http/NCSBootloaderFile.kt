/*
 * Holds one bootloader file record as an immutable data class and exposes five of its fields
 * through the BaseBootloaderFile overrides.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Implementing Serializable works here because every property is a Long, Int or String, and those
 * types are all serializable.
 */
data class NCSBootloaderFile(
    val createTime: Long,
    val createUser: String,
    override val description: String,
    val downloadNumber: Int,
    val fileName: String,
    override val fileUrl: String,
    val hardwareVersion: Int,
    val id: Int,
    val isValid: Int,
    override val message: String,
    val modelType: Int,
    override val softwareVersion: String,
    val test: Int,
    val updateTime: Long,
    val updateType: Int,
    val updateUser: String,
    override val zipCode: String
) :
    BaseBootloaderFile, Serializable
