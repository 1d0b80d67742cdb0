/*
 * Binds each Wi-Fi scan result to an item_select_wifi row. Each row shows the network name, a
 * signal icon chosen from WifiUtil.getLevel, the BSSID tagged with its band, and a lock icon that
 * is hidden for open networks. convert runs once for each row the list binds.
 */
package com.lanlelix.sig.setting.shelly

import android.net.wifi.ScanResult
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.wifiscan.Utils.WifiUtil
import com.lanlelix.wifiscan.bean.WifiCipherType

class ShellySelectWifiAdapter(data: MutableList<ScanResult>) :
    BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_select_wifi, data) {
    override fun convert(helper: BaseViewHolder, item: ScanResult) {
        helper.setText(R.id.tv_select_wifi_name, item.SSID ?: "")
        val ivLevel = helper.getView<ImageView>(R.id.iv_select_wifi_level)
        // The mapping runs in reverse: level 1 shows wifi_4 and level 4 shows wifi_1, and any
        // other value leaves the ImageView unchanged.
        when (WifiUtil.getLevel(item.level)) {
            1 -> {
                ivLevel.setImageResource(R.mipmap.wifi_4)
            }
            2 -> {
                ivLevel.setImageResource(R.mipmap.wifi_3)
            }
            3 -> {
                ivLevel.setImageResource(R.mipmap.wifi_2)
            }
            4 -> {
                ivLevel.setImageResource(R.mipmap.wifi_1)
            }
        }
        var textMac = "MAC: " + item.BSSID
        // Frequency is in MHz, so 5150–5850 counts as 5 GHz and 2390–2500 as 2.4 GHz; for example,
        // 2437 appends "(2.4G)", and a value in neither range leaves only the MAC text.
        if (item.frequency >= 5150 && item.frequency < 5851) {
            // 5G
            textMac += "   (5G)"
        }
        if (item.frequency >= 2390 && item.frequency < 2501) {
            //2.4G
            textMac += "   (2.4G)"
        }
        helper.setText(R.id.tv_select_wifi_mac, textMac)
        // The lock is hidden only when the cipher parsed from the capabilities string is
        // WIFICIPHER_NOPASS.
        helper.setGone(
            R.id.iv_select_wifi_lock,
            WifiUtil.getWifiCipher(item.capabilities) == WifiCipherType.WIFICIPHER_NOPASS
        )
    }
}
