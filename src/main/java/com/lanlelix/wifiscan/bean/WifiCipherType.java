package com.lanlelix.wifiscan.bean;

/**
 * Security of a Wi-Fi network, as read from a scan result's capabilities.
 */
public enum WifiCipherType {
    WIFICIPHER_NOPASS,
    WIFICIPHER_WEP,
    WIFICIPHER_WPA
}
