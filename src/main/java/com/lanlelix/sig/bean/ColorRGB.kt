package com.lanlelix.sig.bean

/**
 * RGB color space
 * */
data class ColorRGB(val r: Int, val g: Int, val b: Int)
