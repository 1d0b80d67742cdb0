/*
 * Immutable data class carrying one Boolean connection flag, with equality based on that flag.
 */
package com.lanlelix.sig.bean.event

data class BlueConnectEvent(val isConnected: Boolean)
