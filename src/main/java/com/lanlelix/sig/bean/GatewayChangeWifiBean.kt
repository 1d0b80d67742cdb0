package com.lanlelix.sig.bean

/**
 * 网关修改WiFi数据
 */
data class GatewayChangeWifiBean(val ssid: String, val psd: String, val psdType: String)
