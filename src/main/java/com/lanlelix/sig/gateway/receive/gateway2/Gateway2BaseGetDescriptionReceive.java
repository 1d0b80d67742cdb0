/*
 * Adds a network status and a gateway version, from bytes 2 and 3, to the status and dspid decoded
 * by Gateway2BaseStatusReceive.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2BaseGetDescriptionReceive extends Gateway2BaseStatusReceive {
    private int netStatus;
    private int gatewayVersion;

    public Gateway2BaseGetDescriptionReceive(MeshMessage meshMessage) {
        // There is no parse call here because the superclass constructor already runs this class's
        // parseStatusParameters override.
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
        // Both bytes are taken signed, so 0x80 and above come out negative; a payload under 4
        // bytes leaves both at 0.
        this.netStatus = getParameters()[2];
        this.gatewayVersion = getParameters()[3];

    }

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public int getGatewayVersion() {
        return gatewayVersion;
    }

    public void setGatewayVersion(int gatewayVersion) {
        this.gatewayVersion = gatewayVersion;
    }
}
