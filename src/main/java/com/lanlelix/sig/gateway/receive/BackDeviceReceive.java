/*
 * Reads a two-byte device identifier from a mesh reply when the object is constructed, and leaves
 * -1 when the payload is too short.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackDeviceReceive extends BaseReceiveMessage {
    /**
     * -1 means nothing was parsed. Field initializers run before the constructor body, so this
     * default cannot overwrite the value that parseStatusParameters sets from the constructor.
     */
    private int dspid = -1;

    public BackDeviceReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackDeviceReceive parseStatusParameters");


        // Bytes after the first two are ignored.
        if (getParameters().length < 2) {
            LogUtil.e("getParameters().length 长度错误 < 2");
            return;
        }
        dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
        LogUtil.i("解析出来的dspid:" + dspid);
    }

    public int getDspid() {
        return dspid;
    }
}
