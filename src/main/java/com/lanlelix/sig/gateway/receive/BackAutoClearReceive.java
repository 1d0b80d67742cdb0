/*
 * Turns a mesh reply into one unsigned status value, which the constructor parses once from the
 * message parameters.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackAutoClearReceive extends BaseReceiveMessage {

    private int status;

    public BackAutoClearReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackAutoClearReceive parseStatusgetParameters()");
        LogUtil.i("BackLcAutoReceive parseStatusParameters");
        // Only a one-byte payload is read. Any other length leaves status at its default 0 and
        // logs an error. Masking with 0xff turns bytes 0x80..0xFF into 128..255.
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
