/*
 * Serializable pairing of a possibly null ShellyDevice with an integer type.
 */
package com.lanlelix.sig.bean

import java.io.Serializable

data class ShellyAddBean(val shellyDevice: ShellyDevice?, val type: Int) : Serializable
