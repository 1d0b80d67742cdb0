/*
 * Immutable Serializable record of a product's ids, name, hardware version, two icon strings and a
 * Config.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class Stander(
    val companyId: Int,
    val config: Config,
    val hardwareVersion: Int,
    val icon: String,
    val largeIcon: String,
    val productId: Int,
    val productName: String
):Serializable
