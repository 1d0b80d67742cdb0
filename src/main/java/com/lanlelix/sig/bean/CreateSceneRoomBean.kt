/*
 * Holds a room, its light entries and a selection flag that starts false.
 */
package com.lanlelix.sig.bean

class CreateSceneRoomBean(var isSelect: Boolean = false, var homeRoomBean: HomeRoomBean,
                                   var lightElement: MutableList<CreateSceneRoomLightElement>
)
