/*
 * Holds a name, an address and a node count that defaults to zero.
 */
package com.lanlelix.sig.bean

class SelectGroupOrRoomContentBean(val publisherOrLightName: String, val address: Int, val nodeCount: Int = 0)
