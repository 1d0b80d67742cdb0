package com.lanlelix.wifiscan.bean;

/**
 * A network to join: ssid, password and its security, given as a capabilities string such as
 * "[WPA2-PSK-CCMP]" or a plain "WPA", "WEP" or "" for an open network.
 */
public class SimpleWifiBean {
    private final String ssid;
    private final String password;
    private final String cipherType;

    public SimpleWifiBean(String ssid, String password, String cipherType) {
        this.ssid = ssid;
        this.password = password;
        this.cipherType = cipherType;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getCipherType() {
        return cipherType;
    }
}
