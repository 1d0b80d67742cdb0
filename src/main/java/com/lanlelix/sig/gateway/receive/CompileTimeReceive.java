/*
 * Decodes a compile-time reply that holds a device identifier and a time value, parsed once when
 * the object is constructed. Both values have setters so they can be replaced later.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class CompileTimeReceive extends BaseReceiveMessage {

    private int dspid;
    private long time;

    public CompileTimeReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("CompileTimeReceive parseStatusParameters");
        // Requires exactly six bytes: bytes 0-1 form dspid, and bytes 2-5 form time through
        // ByteUtil's reversal helpers. Any other length leaves both at 0 and logs an error.
        if (getParameters().length == 6) {
            dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            time = ByteUtil.fourByteToIntReversal(getParameters()[2], getParameters()[3], getParameters()[4], getParameters()[5]);
        } else {
            LogUtil.e("查询编译时间失败"+" 长度");
        }
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }
}
