/*
 * Decodes a lightness range reply made of one status byte and two 16-bit bounds. Each bound is
 * converted with SendMessageUtil before it is stored, and parsing runs in the constructor.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.SendMessageUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class LightLightnessRangeReceive extends BaseReceiveMessage {
    /**
     * Starts at -1 and stays there when the payload is not 5 bytes long, which marks an unparsed
     * reply.
     */
    private int status = -1;

    private int minLightness;
    private int maxLightness;

    public LightLightnessRangeReceive(MeshMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightLightnessRangeReceive parseStatusParameters " + getParameters().length);

        ByteBuffer byteBuffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (byteBuffer.limit() != 5) {
            return;
        }

        // Read as a signed byte from absolute index 0, so the buffer position does not move.
        status = byteBuffer.get(0);

        // Each bound is read low byte first: bytes 0x10 and 0x27 give 0x2710 = 10000.
        int min = (byteBuffer.get(1) & 0xFF) | (byteBuffer.get(2) & 0xFF) << 8;
        int max = (byteBuffer.get(3) & 0xFF) | (byteBuffer.get(4) & 0xFF) << 8;


        minLightness = SendMessageUtil.getUseMaxMinLightnessFromSig(min);
        // A converted minimum of 0 is raised to 1. The maximum gets no such floor.
        if (minLightness == 0) {
            minLightness = 1;
        }
        maxLightness = SendMessageUtil.getUseMaxMinLightnessFromSig(max);
    }


    public final int getStatus() {
        return status;
    }

    public int getMinLightness() {
        return minLightness;
    }

    public int getMaxLightness() {
        return maxLightness;
    }
}
