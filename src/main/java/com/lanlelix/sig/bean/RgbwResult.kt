/*
 * Immutable value holding red, green, blue and white channel integers.
 */
package com.lanlelix.sig.bean

data class RgbwResult(val red:Int,val green:Int,val blue:Int,val white:Int) {
}
