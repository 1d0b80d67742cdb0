/*
 * Immutable serializable reset-button configuration record whose eight fields are all non-null Int
 * values.
 */
package com.lanlelix.sig.bean.http.ncs

import java.io.Serializable

data class CfgResetButton(
    val antiShakeTimer: Int,
    val configId: Int,
    val createTime: Int,
    val id: Int,
    val longPressTime: Int,
    val pin: Int,
    val polarity: Int,
    val port: Int
) : Serializable
