/*
 * Holds six Int enable values, one per feature area; being Serializable allows Java serialization.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class Permission(

    val addDeviceEnable: Int,

    val groupEnable: Int,

    val manageDeviceEnable: Int,

    val roomEnable: Int,

    val scenesEnable: Int,

    val schedulingEnable: Int

): Serializable
