/*
 * Parses a one-byte unsigned status from a transition-time reply in the constructor.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackTransitionTimeGlobalReceive extends BaseReceiveMessage {

    private int status;

    public BackTransitionTimeGlobalReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        // Other lengths leave status at 0 and log an error. The mask maps bytes 0x80..0xFF to
        // 128..255 rather than negative values.
        if (getParameters().length == 1) {
            status = (0xff & getParameters()[0]);
        } else {
            LogUtil.e("查询 长度");
        }
    }

    public int getStatus() {
        return status;
    }
}
