/*
 * Parses a 3-byte reply, building dspid from bytes 0 and 1 with ByteUtil.twoByteToIntReversal and
 * taking flag from byte 2. Any other length logs an error and leaves both fields at 0 unless a
 * setter changes them.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class IdentifyEnableReceive extends BaseReceiveMessage {
    private int dspid;
    private int flag;

    public IdentifyEnableReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("IdentifyEnableReceive parseStatusParameters");
        if (getParameters().length == 3) {
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            // Stored as a signed byte from -128 to 127, since no & 0xff is applied here.
            this.flag = getParameters()[2];
        } else {
            LogUtil.e("查询蓝牙直接识别开关状态 长度");
        }
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
