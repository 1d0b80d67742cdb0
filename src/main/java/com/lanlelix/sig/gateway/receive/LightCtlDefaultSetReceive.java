/*
 * Decodes a Light CTL default reply into lightness, CCT and delta UV from three byte pairs, each
 * combined with ByteUtil.twoByteToIntReversal. Fewer than 6 bytes leave all three fields at 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.SendMessageUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Represent a "Light Ctl default Set" Status received from a mesh node
 */

public final class LightCtlDefaultSetReceive extends BaseReceiveMessage {

    private int light;
    private int cct;
    private int deltaUV;

    public LightCtlDefaultSetReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        if (getParameters().length < 6) {
            return;
        }
        int tempLight = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
        int tempCct = ByteUtil.twoByteToIntReversal(getParameters()[2], getParameters()[3]);
        int tempDelatuv = ByteUtil.twoByteToIntReversal(getParameters()[4], getParameters()[5]);
        // Lightness and delta UV are stored unconverted for every accepted length.
        this.light = tempLight;
        this.deltaUV = tempDelatuv;
        // A 7-byte reply keeps the CCT as received; any other length of 6 or more rescales it with
        // getUseMaxCctFromSig and adds 2000.
        if (getParameters().length == 7) {
            this.cct = tempCct;
        } else {
            this.cct = SendMessageUtil.getUseMaxCctFromSig(tempCct)+2000;
        }
    }

    public int getLight() {
        return light;
    }

    public int getCct() {
        return cct;
    }

    public int getDeltaUV() {
        return deltaUV;
    }
}
