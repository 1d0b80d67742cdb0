/*
 * Plain holder of a mac plus backgroundImage and screensaver strings.
 */
package com.lanlelix.sig.bean.http

data class CentreScreenBgSaverData(
    val backgroundImage: String,
    val mac: String,
    val screensaver: String
)
