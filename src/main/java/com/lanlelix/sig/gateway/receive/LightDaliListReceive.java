/*
 * Decodes the 11-byte reply that ParseMessageUtil routes here for dspid 0x18 under opcode 0xEC. It
 * reads a dspid, a one-byte light index and an eight-byte address once, in the constructor, into
 * fields that the getters expose.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * dspid(2B) index(1B) addr(8B，低位在前)
 */
public final class LightDaliListReceive extends BaseReceiveMessage {

    private int dspid;
    private int lightIndex;
    private long addr;


    public LightDaliListReceive(MeshMessage message) {
        super(message);
        // Parsing runs during construction, so the getters hold the decoded values as soon as the
        // object exists.
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightDaliListReceive parseStatusParameters");

        // Any other length leaves every field at 0, so a rejected reply looks the same as one that
        // holds zeros.
        if (getParameters().length != 11) {
            LogUtil.e("LightDaliListReceive 长度 不对");
            return;
        }

        dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
        // This byte is read without a mask, so index bytes 0x80 to 0xFF come out as -128 to -1.
        lightIndex = getParameters()[2];

        // Bytes 3 to 10 form the address, least significant byte first. Each byte is masked before
        // widening so its sign does not spread into higher bits. Example: bytes 3 and 4 as 0x01
        // and 0x02, with the rest 0, give 0x0201 = 513.
        addr = (long) (getParameters()[3] & 0xFF) |
                (long) (getParameters()[4] & 0xFF) << 8 |
                (long) (getParameters()[5] & 0xFF) << 16 |
                (long) (getParameters()[6] & 0xFF) << 24 |
                (long) (getParameters()[7] & 0xFF) << 32 |
                (long) (getParameters()[8] & 0xFF) << 40 |
                (long) (getParameters()[9] & 0xFF) << 48 |
                (long) (getParameters()[10] & 0xFF) << 56;

    }


    public int getDspid() {
        return dspid;
    }

    public void setDspid(int dspid) {
        this.dspid = dspid;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public long getAddr() {
        return addr;
    }

    public void setAddr(long addr) {
        this.addr = addr;
    }
}
