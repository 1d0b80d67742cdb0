/*
 * Holds one flat record of values, mostly integers plus the text fields image, name and deviceKey.
 * As a data class it gets field-by-field equality, hashing, toString and copy. Every property
 * except deviceKey is read-only, so deviceKey is the only value that can be reassigned after
 * construction.
 */
package com.lanlelix.sig.bean.http

/**
 * Delta CCT, delta level, on fade, off fade and scene fade each keep a step count and a time unit
 * as two separate Ints that are never combined here.
 */
data class BpElements(
        val cctType: Int,
        val deltaCCT: Int,
        val deltaCCTTimeSteps: Int,
        val deltaCCTTimeUnit: Int,
        val deltaLevel: Int,
        val deltaLevelTimeSteps: Int,
        val deltaLevelTimeUnit: Int,
        var deviceKey: String,
        val id: Int,
        val image: String,
        val levelPublishAddress: Int,
        val levelType: Int,
        val mainUnicast: Int,
        val name: String,
        val nid: Int,
        val nodeId: Int,
        val offFadeTimeSteps: Int,
        val offFadeTimeUnit: Int,
        val onFadeTimeSteps: Int,
        val onFadeTimeUnit: Int,
        val onOffPublishAddress: Int,
        val onOffType: Int,
        val panelType: Int,
        val quitCleanTime: Int,
        val roomId: Int,
        val scene1: Int,
        val scene2: Int,
        val scene3: Int,
        val scene4: Int,
        val scene5: Int,
        val scene6: Int,
        val sceneCtrl: Int,
        val sceneFadeTimeSteps: Int,
        val sceneFadeTimeUnit: Int,
        val scenePublishAddress: Int,
        val unicast: Int,
        val vibrate: Int,
        val voiceFlag: Int,
        val manualPublishAddress: Int
)
