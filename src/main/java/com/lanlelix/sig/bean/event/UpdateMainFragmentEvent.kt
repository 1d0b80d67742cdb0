/*
 * Carries a bit mask of fragment flags. Each constant is a distinct power of two, so flags combine
 * with or.
 */
package com.lanlelix.sig.bean.event

/**
 * The default sets all five flags: 1|2|4|8|16 = 31.
 */
class UpdateMainFragmentEvent(val updateFlag : Int = UPDATE_HOME_FRAGMENT or UPDATE_GROUP_FRAGMENT or UPDATE_SCENE_FRAGMENT or UPDATE_DEVICE_FRAGMENT or UPDATE_SETTING_FRAGMENT){
    companion object{
        val UPDATE_HOME_FRAGMENT = 1

        val UPDATE_GROUP_FRAGMENT = 2

        val UPDATE_SCENE_FRAGMENT = 4

        val UPDATE_DEVICE_FRAGMENT = 8

        val UPDATE_SETTING_FRAGMENT = 16
    }

}
