/*
 * Decodes a gateway reply in which byte 2 is the network status and every byte from index 3 to the
 * end is the publish address as UTF-8 text.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.LogUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2BaseGetSystemPublishAddressReceive extends Gateway2BaseStatusReceive implements Serializable {

    private int netStatus;

    private String publishAddress;

    public Gateway2BaseGetSystemPublishAddressReceive(MeshMessage meshMessage) {
        super(meshMessage);
    }

    @Override
    public void parseStatusParameters() {
        super.parseStatusParameters();
        LogUtil.i(getClass().getName() + " parseStatusParameters");
        int len = getParameters().length;
        if (len < 4) {
            LogUtil.e("getParameters().length 长度错误 < 4");
            return;
        }
        // Payloads under 4 bytes return before this point, leaving netStatus 0 and publishAddress
        // null; past this check, at least one text byte follows.
        this.netStatus = getParameters()[2] & 0XFF;
        if (getParameters().length > 3) {
            // For a 10-byte payload this copies bytes 3–9, seven bytes in all, and decodes them
            // whole, trailing zero bytes included.
            int length = getParameters().length - 3;
            byte[] ipAddressBytes = new byte[length];
            System.arraycopy(getParameters(), 3, ipAddressBytes, 0, length);

            try {
                // 按 UTF-8 解码
                this.publishAddress = new String(ipAddressBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("Unsupported encoding: UTF-8", e);
                publishAddress = "";
            }
        }
        LogUtil.i("gateway2 data", getClass().getName(), netStatus, publishAddress);
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public String getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(String publishAddress) {
        this.publishAddress = publishAddress;
    }
}
