/*
 * Pairs a room emergency bean with a mutable selection flag.
 */
package com.lanlelix.sig.bean

data class RoomEmergencyTitleBean(
    var isSelect: Boolean = false,
    var homeRoomBean: HomeRoomEmergencyBean
)
