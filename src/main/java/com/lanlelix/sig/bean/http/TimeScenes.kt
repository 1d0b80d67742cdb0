/*
 * Immutable record tying a sceneId to integer time and fadeTime, plus two ids.
 */
package com.lanlelix.sig.bean.http

data class TimeScenes(
    val id: Int,
    val sceneId: Int,
    val time: Int,
    val timeSceneId: Int,
    val fadeTime: Int,
)
