/*
 * An immutable set of top and bottom button settings (speed, control object, CCT flag), tied to a
 * gateway MAC and nid.
 */
package com.lanlelix.sig.bean

data class CentreScreenChangeButtonBean(

    val bottomButtonSpeed: Int,
    val bottomControlObject: Int,
    val bottomIsCCT: Int,
    val gatewayMac: String,
    val nid: Int,
    val topButtonSpeed: Int,
    val topControlObject: Int,
    val topIsCCT: Int
)
