/*
 * Decodes a lightness status reply into the present lightness, an optional target lightness and a
 * remaining transition time. ParseMessageUtil builds it for opcodes 0x8252 and 0x8266, and parsing
 * runs in the constructor.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public class LightLightnessLinearReceive extends BaseReceiveMessage {
    /**
     * 当前亮度
     */
    private int mPresentLightness;
    /**
     * 渐变 目标
     */
    private Integer mTargetLightness;
    /**
     * 渐变 时间
     */
    private int mRemainingTime;

    public LightLightnessLinearReceive(MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightLightnessLinearReceive parseStatusParameters " + getParameters().length);
        // The buffer is used only for its limit, which equals the parameter length. Its byte order
        // is never applied, because the values are read straight from the array.
        ByteBuffer byteBuffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        // Only a 5-byte payload is decoded. Otherwise the present lightness and remaining time
        // stay 0 and the target stays null, so getTargetLightness can return null.
        if (byteBuffer.limit() == 5) {
            mPresentLightness = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
            mTargetLightness = ByteUtil.twoByteToIntReversal(getParameters()[ 2], getParameters()[ 3]);

            // Masked so the value reads as 0 to 255 rather than as a signed byte.
            mRemainingTime = getParameters()[4] & 0xFF;
        }
    }

    public int getPresentLightness() {
        return mPresentLightness;
    }

    public Integer getTargetLightness() {
        return mTargetLightness;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

}
