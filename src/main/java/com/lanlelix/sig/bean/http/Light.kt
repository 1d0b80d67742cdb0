/*
 * Immutable holder of one light's integer state fields, with generated equality, copying and
 * destructuring.
 */
package com.lanlelix.sig.bean.http

data class Light(
    val cct: Int,
    val elementId: Int,
    val id: Int,
    val lightness: Int,
    val onOff: Int,
    val sceneId: Int,
    val duv:Int,
    val red:Int,
    val green:Int,
    val blue:Int,
    val white:Int,
)
