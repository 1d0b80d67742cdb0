/*
 * Reads a two-byte device identifier from a clear-data reply in the constructor. setDspid allows
 * replacing it afterwards.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class ClearDataReceive extends BaseReceiveMessage {
    private int dspid;

    public ClearDataReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("ClearDataReceive parseStatusParameters");
        // Payloads of two or more bytes are accepted, and only the first two are used. Shorter
        // payloads leave dspid at 0 and log an error.
        if (getParameters().length >= 2) {
            dspid=ByteUtil.twoByteToIntReversal(getParameters()[0] ,getParameters()[1]);
        } else {
            LogUtil.e("查询 长度");
        }
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }
}
