/*
 * Pairs a title string with a value of any type.
 */
package com.lanlelix.sig.bean

data class TitleStringAnyBean<out T>(
    val titleStr: String,
    val tAny: T,
)
