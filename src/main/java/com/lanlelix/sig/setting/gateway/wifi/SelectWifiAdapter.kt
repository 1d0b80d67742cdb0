/*
 * Binds each Wi-Fi ScanResult to a list row. The row shows the SSID (empty when null), a signal
 * icon, the BSSID with a band tag, and whether the network needs a password.
 */
package com.lanlelix.sig.setting.gateway.wifi

import android.net.wifi.ScanResult
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.wifiscan.Utils.WifiUtil
import com.lanlelix.wifiscan.bean.WifiCipherType

class SelectWifiAdapter(data : MutableList<ScanResult>) :
    BaseQuickAdapter<ScanResult, BaseViewHolder>(R.layout.item_select_wifi, data) {
    override fun convert(helper: BaseViewHolder, item: ScanResult) {
        helper.setText(R.id.tv_select_wifi_name, item.SSID ?: "")
        val imageView = helper.getView<ImageView>(R.id.iv_select_wifi_level)

        // The icons run in reverse of the level: level 1 shows wifi_4 and level 4 shows wifi_1.
        // Any other level leaves the image untouched.
        when (WifiUtil.getLevel(item.level)) {
            1 -> {
                imageView.setImageResource(R.mipmap.wifi_4)
            }
            2 -> {
                imageView.setImageResource(R.mipmap.wifi_3)
            }
            3 -> {
                imageView.setImageResource(R.mipmap.wifi_2)
            }
            4 -> {
                imageView.setImageResource(R.mipmap.wifi_1)
            }
        }
        //BSSID
        var mac = "MAC: ${item.BSSID}"
        // Frequency is in MHz. For example, 5180 adds "(5G)", 2437 adds "(2.4G)", and a value
        // outside both ranges adds no tag.
        if (item.frequency in 5150..5850){
            mac+= "   (5G)"
        }else if(item.frequency in 2390..2500){
            mac+= "   (2.4G)"
        }
        helper.setText(R.id.tv_select_wifi_mac, mac)

        val cipherType = WifiUtil.getWifiCipher(item.capabilities)
        //encryption ： 加密  password-less ： 无密码
        helper.setText(R.id.tv_select_wifi_cipher_type,if (cipherType == WifiCipherType.WIFICIPHER_NOPASS) "password-less" else "encryption")
        //锁
        helper.setGone(R.id.iv_select_wifi_lock,cipherType == WifiCipherType.WIFICIPHER_NOPASS)
    }
}
