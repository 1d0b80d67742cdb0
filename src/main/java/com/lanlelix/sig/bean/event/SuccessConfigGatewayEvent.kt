/*
 * Data class with one mutable Int, so equality and hashCode compare only guid.
 */
package com.lanlelix.sig.bean.event

data class SuccessConfigGatewayEvent(var guid: Int)
