package com.lanlelix.wifiscan.Utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.util.Log;

import com.lanlelix.wifiscan.bean.SimpleWifiBean;
import com.lanlelix.wifiscan.bean.WifiCipherType;

import java.util.Collections;

public class WifiUtil {
    private static final String TAG = "WifiUtil";

    /**
     * Reads the security from capabilities: WEP, then any WPA/WPA2/WPA3 (PSK, SAE or EAP) kind;
     * anything else, null included, is an open network.
     */
    public static WifiCipherType getWifiCipher(String capabilities) {
        if (capabilities == null) {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        }
        if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE")
                || capabilities.contains("EAP")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * Signal bars from the level in dBm: 1 is the strongest (-55 and above), 4 the weakest (below
     * -80).
     */
    public static int getLevel(int level) {
        if (level >= -55) {
            return 1;
        } else if (level >= -67) {
            return 2;
        } else if (level >= -80) {
            return 3;
        }
        return 4;
    }

    /**
     * Joins the network. Up to Android 9 it is added and enabled directly; from Android 10 on,
     * apps may only suggest networks, and the system joins a suggested one when it is in range.
     * Returns false when the system refuses.
     */
    public static boolean connectTargetWifi(Context context, SimpleWifiBean wifiBean) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiCipherType cipherType = getWifiCipher(wifiBean.getCipherType());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(wifiBean.getSsid());
            String capabilities = wifiBean.getCipherType();
            if (cipherType == WifiCipherType.WIFICIPHER_WPA) {
                if (capabilities.contains("PSK")
                        || !capabilities.contains("SAE") && !capabilities.contains("EAP")) {
                    builder.setWpa2Passphrase(wifiBean.getPassword());
                } else if (capabilities.contains("SAE")) {
                    builder.setWpa3Passphrase(wifiBean.getPassword());
                } else {
                    // Enterprise networks need credentials a passphrase cannot give.
                    Log.e(TAG, "Enterprise network cannot be suggested: " + wifiBean.getSsid());
                    return false;
                }
            } else if (cipherType == WifiCipherType.WIFICIPHER_WEP) {
                // Suggestions cannot carry WEP keys.
                Log.e(TAG, "WEP network cannot be suggested: " + wifiBean.getSsid());
                return false;
            }
            int status = wifiManager.addNetworkSuggestions(Collections.singletonList(builder.build()));
            return status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS
                    || status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + wifiBean.getSsid() + "\"";
        if (cipherType == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + wifiBean.getPassword() + "\"";
        } else if (cipherType == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + wifiBean.getPassword() + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1) {
            Log.e(TAG, "addNetwork refused: " + wifiBean.getSsid());
            return false;
        }
        return wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
    }
}
