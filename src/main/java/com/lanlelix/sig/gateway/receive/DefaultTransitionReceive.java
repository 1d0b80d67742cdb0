/*
 * Reads the first parameter byte as an unsigned transition time, leaving it at 0 when the
 * parameters are null or empty.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 通用属性 渐变时间 回复参数
 */
public final class DefaultTransitionReceive extends BaseReceiveMessage {

    private int time=0;

    public DefaultTransitionReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }


    @Override
    public void parseStatusParameters() {
        LogUtil.i("DefaultTransitionReceive parseStatusgetParameters()");
        // The & 0xFF makes 0xFF read as 255, not -1; bytes after the first are ignored.
        if (getParameters() != null && getParameters().length >= 1)
            time = getParameters()[0] & 0xFF;
        else LogUtil.e("DefaultTransitionReceive 长度错误");
    }

    public int getTime() {
        return time;
    }

}
