package com.lanlelix.sig.bean

/**
 * The device's own answer to Shelly.GetDeviceInfo; id is the device name in lower case, such as
 * "shellypro3em-a0b1c2d3e4f5".
 */
data class ShellyDeviceInfo(
    val id: String
)
