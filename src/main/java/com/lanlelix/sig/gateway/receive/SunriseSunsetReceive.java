/*
 * Reads a one-byte status code from a mesh reply and reports success only when it is 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class SunriseSunsetReceive extends BaseReceiveMessage {
    /**
     * Starts at -1, so a payload of any length other than one byte reads as unsuccessful. The byte
     * is taken signed.
     */
    private int status = -1;

    public SunriseSunsetReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    /**
     * 解析状态参数，单字节时作为状态码
     */
    @Override
    public void parseStatusParameters() {
        LogUtil.i("SunriseSunsetReceive parseStatusParameters");
        if (getParameters().length == 1) {
            this.status = getParameters()[0];
        }
    }




    public final boolean isSuccessful() {
        return this.status == 0;
    }
}
