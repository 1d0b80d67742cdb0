/*
 * Maps integer gateway network status codes to localized display strings, with separate lookups
 * for Wi-Fi codes and wired link codes. Each lookup reads a string resource through
 * MyApplication.getInstance() on every call rather than caching text. A code that matches no
 * branch yields an empty string instead of throwing.
 */
package com.lanlelix.sig.constant

import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R

class HYGatewayNetStatus {

    companion object {

        val HYWifiStautsType_Connected = 1
        val HYWifiStautsType_Connecting = 2
        val HYWifiStautsType_Disconnect = 3
        val HYWifiStautsType_PasswordError = 4
        val HYWifiStautsType_NoSSID = 5
        val HYWifiStautsType_NeedPassword = 6
        val HYWifiStautsType_Unkonwn = 7

        /**
         * Wired codes reuse the values 1 and 2, the same as Wi-Fi Connected and Connecting, so a
         * code only has meaning when passed to the function that matches its source.
         */
        val HYWiredStautsType_Has = 1
        val HYWiredStautsType_None = 2


        /**
         * For example, 4 returns the password-error text, while 0 or 8 reach else and return an
         * empty string.
         */
        fun getWifiStatusTxt(netStatus: Int): String{
            return when(netStatus){
                HYWifiStautsType_Connected -> {
                    MyApplication.getInstance().getString(R.string.HY_Connected)
                }
                HYWifiStautsType_Connecting -> {
                    MyApplication.getInstance().getString(R.string.HY_GatewayNetWifiConnecting)
                }
                HYWifiStautsType_Disconnect -> {
                    MyApplication.getInstance().getString(R.string.HY_Disconnected)
                }
                HYWifiStautsType_PasswordError -> {
                    MyApplication.getInstance().getString(R.string.HY_WifiPasswordError)
                }
                HYWifiStautsType_NoSSID -> {
                    MyApplication.getInstance().getString(R.string.HY_WifiNoneAccount)
                }
                HYWifiStautsType_NeedPassword -> {
                    MyApplication.getInstance().getString(R.string.HY_WifiNonePassword)
                }
                HYWifiStautsType_Unkonwn -> {
                    MyApplication.getInstance().getString(R.string.HY_UnknownStatus)
                }
                else -> {
                    return ""
                }
            }
        }

        fun getNetStatusTxt(netStatus: Int): String{
            return when(netStatus){
                HYWiredStautsType_Has -> {
                    MyApplication.getInstance().getString(R.string.HY_GatewayNetWired)
                }
                HYWiredStautsType_None -> {
                    // An absent wired link shows the same Disconnected text as Wi-Fi code 3.
                    MyApplication.getInstance().getString(R.string.HY_Disconnected)
                }
                else -> {
                    return ""
                }
            }
        }
    }




}
