/*
 * Parses a 3-byte identify reply, in which ByteUtil.twoByteToIntReversal combines bytes 0 and 1
 * into dspid and byte 2 becomes status in the range 0 to 255. Other lengths only log an error and
 * leave both fields 0 unless a setter changes them.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class IdentifyReceive extends BaseReceiveMessage {
    private int dspid;
    private int status;

    public IdentifyReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("IdentifyReceive parseStatusParameters");
        if (getParameters().length == 3) {
            this.dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            this.status = getParameters()[2] & 0xFF;
        } else {
            LogUtil.e("查询识别 长度");
        }
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
