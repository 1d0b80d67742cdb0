/*
 * Holds a mutable status, a fixed result code and a gateway MAC string.
 */
package com.lanlelix.sig.bean.event

data class Gateway2OtaStatus(var status: Int, val result: Int,val gatewayMac:String)
