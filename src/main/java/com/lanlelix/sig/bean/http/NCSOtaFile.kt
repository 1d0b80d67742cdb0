/*
 * Holds one file record behind BaseOtaFile as an immutable data class.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * It has the same fields as NCSBootloaderFile plus quitNetworkVersion. Data-class equality
 * compares all eighteen properties, so two records that differ only in downloadNumber are unequal.
 */
data class NCSOtaFile(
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
    val quitNetworkVersion: Int,
    override val softwareVersion: String,
    val test: Int,
    val updateTime: Long,
    val updateType: Int,
    val updateUser: String,
    override val zipCode: String
) :
    BaseOtaFile, Serializable
