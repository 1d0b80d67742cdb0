/*
 * Immutable data class for one time and value point of a rhythm.
 */
package com.lanlelix.sig.bean.http

data class RhythmTime(
    val date: String,
    val id: Int,
    val rhythmId: Int,
    val time: Int,
    val value: Int
)
