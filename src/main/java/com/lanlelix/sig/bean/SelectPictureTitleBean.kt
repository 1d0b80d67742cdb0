/*
 * Holds a picture option's title, image string and two type codes.
 */
package com.lanlelix.sig.bean

data class SelectPictureTitleBean(
    var title:String = "",
    var image:String = "",
    var imageType:Int = 0,
    var pictureType:Int = 0
)
