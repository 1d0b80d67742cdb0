/*
 * Reads a one-byte result code at index 2, after the status and dspid decoded by
 * Gateway2BaseStatusReceive.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.LogUtil;

import java.io.Serializable;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2SetStatusReceive extends Gateway2BaseStatusReceive implements Serializable {
    private int statusCode;

    public Gateway2SetStatusReceive(MeshMessage meshMessage) {
        super(meshMessage);
    }

    @Override
    public void parseStatusParameters() {
        super.parseStatusParameters();
        LogUtil.i(getClass().getName() + " parseStatusParameters");
        int len = getParameters().length;
        if (len < 3) {
            LogUtil.e("getParameters().length 长度错误 < 3");
            return;
        }
        // Taken signed, unlike the masked status at byte 0, so 0xFF reads as -1; payloads under 3
        // bytes leave it at 0.
        this.statusCode = getParameters()[2];
        LogUtil.i("gateway2 data", getClass().getName(), getDspid(), statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
