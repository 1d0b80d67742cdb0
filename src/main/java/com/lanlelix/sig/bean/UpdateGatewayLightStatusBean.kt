/*
 * Holds one light's mutable status readings: cct, lightness, error flags, unicast values, zone and
 * a timestamp.
 */
package com.lanlelix.sig.bean

data class UpdateGatewayLightStatusBean(
    var cct: Int,
    var driveErrorStatus: Int,
    var lightErrorStatus: Int,
    var lightness: Int,
    var mainUnicast: Int,
    var manualStatus: Int,
    var timestamp: Long,
    var unicast: Int,
    var zone: Int
)
