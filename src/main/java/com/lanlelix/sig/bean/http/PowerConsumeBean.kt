package com.lanlelix.sig.bean.http

/**
 * All fields are var, so equals and hashCode change whenever one is reassigned.
 */
data class PowerConsumeBean (
    var nid: Int,
    var unicast: Int,
    var oldPower: Int,
    var devicePower: Int,//Power consumption of device
    var deviceDailyUsing: Int,//Daily average consumption
    var electricityPrice: Int,//Unit price of electricity
    var moneyUnit: String, //Currency unit
    var lightNum: Int
)
