/*
 * Extracts a status from a three-byte scene reply, parsed once when the object is constructed.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackSceneReceive extends BaseReceiveMessage {

    private int status;

    public BackSceneReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackSceneReceive parseStatusParameters");
        // Any other length leaves status at 0. Bytes 0 and 1 are not read, and byte 2 is
        // sign-extended, so 0xFF yields -1.
        if (getParameters().length != 3) {
            return;
        }
        status = getParameters()[2];
    }

    public final int getStatus() {
        return status;
    }
}
