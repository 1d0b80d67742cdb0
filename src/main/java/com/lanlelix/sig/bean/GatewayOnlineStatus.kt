/*
 * Holds a gateway's online count, mesh status, status code and topic; only onlineNumber can be
 * reassigned after construction.
 */
package com.lanlelix.sig.bean

data class GatewayOnlineStatus(var onlineNumber: Int, val meshStatus: Int, val status: Int, val topic: String)
