/*
 * Mutable data holder whose generated equals, hashCode, toString and copy cover all eight
 * properties.
 */
package com.lanlelix.sig.bean.http

/**
 * Every property is required and non-nullable; changing one changes the hash code.
 */
data class Safeguard(var content: String,
                     var date: Long,
                     var faultId: Int,
                     var id: Int,
                     var nid: Int,
                     var time: Int,
                     var uid: Int,
                     var userName: String)
