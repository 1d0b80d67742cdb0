/*
 * Parses the power-up light state reply. Byte 0 is the power-on status, and only status 3 carries
 * a scene id in bytes 1-2, read through ByteUtil.twoByteToIntReversal. For any other status, or an
 * empty reply, powerOnSceneId stays 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 通用属性 开机灯状态参数
 */
public final class GenericOnPowerUpSetReceive extends BaseReceiveMessage {

    private int powerOnStatus;
    private int powerOnSceneId;

    public GenericOnPowerUpSetReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("GenericOnPowerUpSetReceive parseStatusParameters");
        // Only absolute single-byte get(i) reads are made, so the little-endian order set here
        // does not affect any value.
        ByteBuffer buffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.limit() > 0) {
            this.powerOnStatus = buffer.get(0);
            // 状态 3 时后面两个字节为场景 id
            if (powerOnStatus == 3) {
                this.powerOnSceneId = ByteUtil.twoByteToIntReversal(buffer.get(1), buffer.get(2));
            }
        }
    }

    public int getPowerOnStatus() {
        return powerOnStatus;
    }

    public int getPowerOnSceneId() {
        return powerOnSceneId;
    }

}
