/*
 * Room header state holding a selection flag, the room, and light and CCT flags that default to
 * true.
 */
package com.lanlelix.sig.bean

data class RoomDeviceTitleBean(var isSelect:Boolean=false,var homeRoomBean: HomeRoomBean,var hasLight:Boolean=true,var hasCCT:Boolean=true) {
}
