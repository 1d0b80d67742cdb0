/*
 * Decodes the two leading bytes shared by the gateway replies, status and dspid, each as 0–255.
 * The constructor calls parseStatusParameters, which dispatches to a subclass override. Each
 * override calls this version first and then reads from byte 2 on. Because this runs before
 * subclass field initializers, subclass fields written here must have no initializers, or they
 * would be reset afterwards.
 */
package com.lanlelix.sig.gateway.receive.gateway2;

import com.blankj.utilcode.util.ConvertUtils;
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class Gateway2BaseStatusReceive extends BaseReceiveMessage {
    private int status;
    private int dspid;

    public Gateway2BaseStatusReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        super.parseStatusParameters();
        LogUtil.i("Gateway2StatusReceive parseStatusParameters");
        int len = getParameters().length;
        // A payload under 2 bytes leaves status and dspid at 0.
        if (len < 2) {
            LogUtil.e("getParameters().length 长度错误 < 2");
            return;
        }
        this.status = getParameters()[0] & 0XFF;
        this.dspid = getParameters()[1] & 0XFF;
        LogUtil.i("解析出来的dspid:" + dspid);
        LogUtil.i("gateway2 data", ConvertUtils.bytes2HexString(getParameters()), "lenght:" + len);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }
}
