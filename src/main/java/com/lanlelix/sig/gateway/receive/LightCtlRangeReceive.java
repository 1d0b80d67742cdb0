/*
 * Decodes a Light CTL temperature range status into a status byte and minimum and maximum CCT,
 * telling the two layouts apart by length. A 5-byte reply is treated as non-NCS, and its limits
 * are converted by getUseMaxCctFromSig plus 2000. A 6-byte reply sets isNCS and keeps the raw
 * values. Other lengths leave status at -1 and both limits at 0.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.LogUtils;
import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;
import com.lanlelix.sig.util.SendMessageUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Represent a "Light Ctl Range" Status received from a mesh node
 */

public final class LightCtlRangeReceive extends BaseReceiveMessage {

    private static final int LIGHT_CTL_RANGE_RECEIVE_LENGHT = 5;
    private static final int LIGHT_CTL_RANGE_RECEIVE_NCS_LENGHT = 6;

    /**
     * -1 stays only when no accepted layout was parsed.
     */
    private int status = -1;
    private int minCct;
    private int maxCct;
    private boolean isNCS;

    public LightCtlRangeReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("LightCtlRangeReceive parseStatusParameters");
        ByteBuffer byteBuffer = ByteBuffer.wrap(getParameters()).order(ByteOrder.LITTLE_ENDIAN);
        if (byteBuffer.limit() == LIGHT_CTL_RANGE_RECEIVE_LENGHT) {
            this.isNCS = false;
            this.status = byteBuffer.get(0);
            int minCct = ByteUtil.twoByteToIntReversal(byteBuffer.get(1), byteBuffer.get(2));
            int maxCct = ByteUtil.twoByteToIntReversal(byteBuffer.get(3), byteBuffer.get(4));
            this.minCct = SendMessageUtil.getUseMaxCctFromSig(minCct) + 2000;
            this.maxCct = SendMessageUtil.getUseMaxCctFromSig(maxCct) + 2000;
        } else if (byteBuffer.limit() == LIGHT_CTL_RANGE_RECEIVE_NCS_LENGHT) {
            this.isNCS = true;
            this.status = byteBuffer.get(0);
            // Byte 5 of the 6-byte form is not read; only the length marks the reply as NCS.
            this.minCct = ByteUtil.twoByteToIntReversal(byteBuffer.get(1), byteBuffer.get(2));
            this.maxCct = ByteUtil.twoByteToIntReversal(byteBuffer.get(3), byteBuffer.get(4));
        }
        // The names here refer to the fields, since the locals minCct and maxCct exist only inside
        // the first branch.
        LogUtils.i("LightCtlRangeReceive parseStatusParameters",status,minCct,maxCct,isNCS);

    }

    public final int getStatus() {
        return status;
    }

    public int getMinCct() {
        return minCct;
    }

    public int getMaxCct() {
        return maxCct;
    }

    public boolean isNCS() {
        return isNCS;
    }
}
