/*
 * Decodes a gateway reply in which every byte after the status and dspid, from index 2 to the end,
 * is the Wi-Fi name as UTF-8 text.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2BaseGetWifiNameReceive extends Gateway2BaseStatusReceive implements Serializable {

    private String wifiName;

    public Gateway2BaseGetWifiNameReceive(MeshMessage meshMessage) {
        super(meshMessage);
    }

    @Override
    public void parseStatusParameters() {
        super.parseStatusParameters();
        LogUtil.i(getClass().getName() + " parseStatusParameters");
        int len = getParameters().length;
        // At least one name byte is required; shorter payloads leave wifiName null.
        if (len < 3) {
            LogUtil.e("getParameters().length 长度错误 < 4");
            return;
        }
        // The payload 00 01 41 42 gives a two-byte copy decoded as "AB". Any trailing zero bytes
        // stay in the string.
        int length = getParameters().length - 2;
        byte[] ipAddressBytes = new byte[length];
        System.arraycopy(getParameters(), 2, ipAddressBytes, 0, length);

        try {
            // 按 UTF-8 解码
            this.wifiName = new String(ipAddressBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("Unsupported encoding: UTF-8", e);
            this.wifiName = "";
        }
        LogUtil.i("gateway2 data", getClass().getName(),getDspid(),wifiName);
    }


    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
