/*
 * Wraps a received mesh message without reading any of its parameters; parseStatusParameters,
 * called once by the constructor, only writes a log line.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class SetBusPowerReceive extends BaseReceiveMessage {
    /**
     * Constructs SetBusPowerReceive.
     *
     * @param meshMessage MeshMessage
     */
    public SetBusPowerReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SetBusPowerReceive parseStatusParameters");
    }
}
