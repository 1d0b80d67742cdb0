/*
 * Parses two reply shapes that both carry dspid in bytes 0 and 1: a 3-byte one with a status byte,
 * and a 4-byte one with a light index and a linear flag. The length alone selects the layout.
 * Fields that the received shape does not fill stay 0, so callers must know which shape arrived,
 * and other lengths only log.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class IsLineReceive extends BaseReceiveMessage {
    private int dspid;
    private int status;
    private int lightIndex;
    private int isLine;

    public IsLineReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("CompileTimeReceive parseStatusParameters");
        if (getParameters().length == 3) {
            this.dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            this.status = getParameters()[2] & 0xFF;
        } else if (getParameters().length == 4) {
            this.dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            this.lightIndex = getParameters()[2] & 0xFF;
            this.isLine = getParameters()[3] & 0xFF;
        } else {
            LogUtil.e("查询线性对数 长度");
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

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public int getIsLine() {
        return isLine;
    }

    public void setIsLine(int isLine) {
        this.isLine = isLine;
    }
}
