/*
 * Serializable, immutable record of one virtual device, with room, company, type, display styling,
 * X/Y position and a Long data value.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

/**
 * Plain class rather than data class, so equals and hashCode compare identity, not field values.
 */
class VirtualDeviceBean(
    val id: Int,
    val nid: Int,
    val roomId: Int,
    val name: String,
    val image: String,
    val companyId: Int,
    val deviceType: Int,
    val lightSupplier: String,
    val supplierType: String,
    val lightIcon: String,
    val lightPicture: String,
    val batteryType: String,
    val nameColor: String,
    val namePosition:Int,
    val nameAngle: String,
    val positionX: Int,
    val positionY:Int,
    val nodeId: Int,
    val data: Long
) : Serializable
