/*
 * Decodes the use-time reply for dspid 0x10 under opcode 0xEC. It yields a dspid, a light index
 * and either one or six 4-byte counters, depending on the payload length. Parsing runs in the
 * constructor, and any counter the payload does not carry stays 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * dspid(2B) index(1B) 使用时长(4B)
 * 长度 >= 27 时另有: t1UseTime(4B) t2UseTime(4B) mUseTime(4B) luxTime(4B) t1Time(4B)
 */
public final class PowerConsumptionReceive extends BaseReceiveMessage {

    private int dspid;
    private int lightIndex;
    private long useTime;
    private long t1UseTime;
    private long t2UseTime;
    private long mUseTime;
    private long luxTime;
    private long t1Time;

    public PowerConsumptionReceive(MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("PowerConsumptionReceive parseStatusParameters");

        // Fewer than 7 bytes cannot hold the dspid, the index and the first counter, so nothing is
        // set and every field stays 0.
        if (getParameters().length < 7) {
            LogUtil.e("查询灯使用时长 长度");
            return;
        }

        dspid = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
        // Masked so that index bytes 0x80 to 0xFF read as 128 to 255.
        lightIndex = getParameters()[2] & 0xFF;

        // Bytes 3 to 6 form the first counter, and the five optional counters follow in the same
        // 4-byte layout.
        useTime = ByteUtil.fourByteToIntReversal(getParameters()[3], getParameters()[4], getParameters()[5], getParameters()[6]);

        // Lengths 7 to 26 carry only the first counter. The full form needs at least 27 bytes,
        // that is 3 header bytes plus 6 counters of 4 bytes each, and any further bytes are
        // ignored.
        if (getParameters().length < 27) {

            return;
        }
        // The counters sit back to back at offsets 7, 11, 15, 19 and 23, four bytes each.
        t1UseTime = ByteUtil.fourByteToIntReversal(getParameters()[7], getParameters()[8], getParameters()[9], getParameters()[10]);
        t2UseTime = ByteUtil.fourByteToIntReversal(getParameters()[11], getParameters()[12], getParameters()[13], getParameters()[14]);
        mUseTime = ByteUtil.fourByteToIntReversal(getParameters()[15], getParameters()[16], getParameters()[17], getParameters()[18]);
        luxTime = ByteUtil.fourByteToIntReversal(getParameters()[19], getParameters()[20], getParameters()[21], getParameters()[22]);
        t1Time = ByteUtil.fourByteToIntReversal(getParameters()[23], getParameters()[24], getParameters()[25], getParameters()[26]);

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

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getT1UseTime() {
        return t1UseTime;
    }

    public void setT1UseTime(long t1UseTime) {
        this.t1UseTime = t1UseTime;
    }

    public long getT2UseTime() {
        return t2UseTime;
    }

    public void setT2UseTime(long t2UseTime) {
        this.t2UseTime = t2UseTime;
    }

    public long getmUseTime() {
        return mUseTime;
    }

    public void setmUseTime(long mUseTime) {
        this.mUseTime = mUseTime;
    }

    public long getLuxTime() {
        return luxTime;
    }

    public void setLuxTime(long luxTime) {
        this.luxTime = luxTime;
    }

    public long getT1Time() {
        return t1Time;
    }

    public void setT1Time(long t1Time) {
        this.t1Time = t1Time;
    }
}
