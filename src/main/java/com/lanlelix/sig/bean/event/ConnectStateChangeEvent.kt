/*
 * Pairs a show flag with a message whose default value is an empty string.
 */
package com.lanlelix.sig.bean.event

data class ConnectStateChangeEvent(val isShow: Boolean, val msg: String = "")
