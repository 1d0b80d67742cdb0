package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * RGBW status (vendor 0xFB), the reply to SendMessageUtil.getLightElementRGBW: r, g, b and w,
 * one unsigned byte each, in the order sendLightRGBW writes them.
 */
public final class BackRGBWReceive extends BaseReceiveMessage {

    private int r;
    private int g;
    private int b;
    private int w;

    public BackRGBWReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackRGBWReceive parseStatusParameters");
        // Fewer than four bytes logs an error and leaves every channel at 0.
        if (getParameters().length < 4) {
            LogUtil.e("BackRGBWReceive 长度错误");
            return;
        }
        r = getParameters()[0] & 0xFF;
        g = getParameters()[1] & 0xFF;
        b = getParameters()[2] & 0xFF;
        w = getParameters()[3] & 0xFF;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }

    public int getW() {
        return w;
    }
}
