/*
 * Decodes a 9-byte Light CTL temperature status into present and target CCT and delta UV, plus a
 * remaining-time byte. Each CCT and delta UV value comes from a byte pair combined by
 * ByteUtil.twoByteToIntReversal. Any other length leaves the int fields at 0 and both targets
 * null.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class LightCtlTemperatureReceive extends BaseReceiveMessage {

    private int mPresentCct;
    private int mPresentDuv;
    /**
     * Boxed, so an unparsed message reports null instead of 0, and callers that unbox it must
     * check for null.
     */
    private Integer mTargetCct;
    private Integer mTargetDuv;
    private int mRemainingTime;

    public LightCtlTemperatureReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightCtlTemperatureReceive parseStatusParameters "+getParameters().length);
        // The buffer is used only for its limit, which equals the parameter length.
        final ByteBuffer data = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (data.limit() == 9) {
            mPresentCct = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            mPresentDuv = ByteUtil.twoByteToIntReversal(getParameters()[2], getParameters()[3]);
            mTargetCct = ByteUtil.twoByteToIntReversal(getParameters()[4], getParameters()[5]);
            mTargetDuv = ByteUtil.twoByteToIntReversal(getParameters()[6], getParameters()[7]);
            // Kept as the raw byte from 0 to 255; no conversion to a time unit is made here.
            mRemainingTime = getParameters()[8] & 0xff;
        }
    }

    public int getPresentCct() {
        return mPresentCct;
    }

    public int getPresentDuv() {
        return mPresentDuv;
    }

    public Integer getTargetCct() {
        return mTargetCct;
    }

    public Integer getTargetDuv() {
        return mTargetDuv;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }
}
