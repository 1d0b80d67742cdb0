/*
 * Decodes a gateway network reply. After the status and dspid bytes, byte 2 is the network status
 * and byte 3 the IP type. The remaining bytes hold the address, mask and route, each as four bytes
 * with the lowest octet first, which bytesToIpAddress turns into dotted text.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.LogUtil;

import java.io.Serializable;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2BaseGetIPAddressReceive extends Gateway2BaseStatusReceive implements Serializable {

    private int netStatus;
    private int ipType;
    private String ip;
    private String mask;
    private String route;


    public Gateway2BaseGetIPAddressReceive(MeshMessage meshMessage) {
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
        this.netStatus = getParameters()[2];
        this.ipType = getParameters()[3];
        // With more than 4 bytes, the reads expect at least 12. The route always comes from the
        // last four bytes, so a 16-byte payload maps ip, mask and route to bytes 4–7, 8–11 and
        // 12–15. Exactly 4 bytes gives all-zero addresses, and fewer bytes leave all three null.
        if (getParameters().length > 4) {
            this.ip = bytesToIpAddress(getParameters(), 4, 4);
            this.mask = bytesToIpAddress(getParameters(), 8, 4);
            this.route = bytesToIpAddress(getParameters(), getParameters().length - 4, 4);
        } else {
            ip = "0.0.0.0";
            mask = "0.0.0.0";
            route = "0.0.0.0";
        }
        LogUtil.i("gateway2 data", getClass().getName(), getDspid(), netStatus, ipType, ip, mask, route);
    }

    /**
     * Prints the four bytes from last to first, each as 0–255, so bytes 0x01, 0x00, 0xA8, 0xC0
     * become 192.168.0.1. Any length other than 4 logs an error and returns an empty string.
     */
    public  String bytesToIpAddress(byte[] bytes, int offset, int length) {
        if (length != 4) {
            LogUtil.e("Invalid length for IP address conversion: " + length);
            return ""; // 返回空字符串而不是抛出异常
        }

        StringBuilder sb = new StringBuilder();
        // 从高位字节开始遍历
        for (int i = length - 1; i >= 0; i--) {
            sb.append(bytes[offset + i] & 0xFF);
            if (i > 0) {
                sb.append(".");
            }
        }
        return sb.toString();
    }




    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }
}
