/*
 * Serializable holder of two read-only IconData lists, zoneIcons and sceneIcons.
 */
package com.lanlelix.sig.bean.http

import java.io.Serializable

data class AllIconsData (val zoneIcons:List<IconData>,
                         val sceneIcons:List<IconData>):Serializable
