/*
 * Immutable data class for one rhythm that owns its list of RhythmTime entries; each entry also
 * carries a rhythmId field.
 */
package com.lanlelix.sig.bean.http

data class RhythmResult(
    val date: String,
    val id: Int,
    val name: String,
    val nid: Int,
    val rhythmId: Int,
    val rhythmTimes: List<RhythmTime>,
    val sceneId: Int,
    val transitionEffect: Int,
    val pointType: Int,
    val type: Int
)
