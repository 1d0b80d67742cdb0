/*
 * Wraps a health status message and copies the bytes after the first three into a fault array,
 * which getFaultToHexStr renders as hex. equals treats two receives with the same destination and
 * identical parameter bytes as equal, and otherwise falls back to the superclass comparison.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.ConvertUtils;
import com.lanlelix.sig.util.LogUtil;

import java.util.Arrays;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 故障状态上报
 * Represent Health Status data received from a mesh node
 */
public final class HealthFaultReceive extends BaseReceiveMessage {

    /**
     * Bytes before this offset are not copied into the fault list.
     */
    private static final int HEALTH_CURRENT_STATUS_MANDATORY_LENGTH = 3;
    private byte[] mFaultArray;

    public HealthFaultReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("HealthFaultReceive parseStatusParameters");

        // With three or fewer bytes mFaultArray stays null; a 5-byte message yields a 2-byte
        // array.
        if (getParameters().length > HEALTH_CURRENT_STATUS_MANDATORY_LENGTH) {
            mFaultArray = new byte[getParameters().length - HEALTH_CURRENT_STATUS_MANDATORY_LENGTH];
            System.arraycopy(getParameters(), HEALTH_CURRENT_STATUS_MANDATORY_LENGTH, mFaultArray, 0, getParameters().length - HEALTH_CURRENT_STATUS_MANDATORY_LENGTH);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof HealthFaultReceive)) {
            HealthFaultReceive receive = ((HealthFaultReceive) obj);
            if (getDst() == receive.getDst() && Arrays.equals(getParameters(), receive.getParameters())) {
                return true;
            } else {
                return super.equals(obj);
            }
        }
        return false;
    }


    public byte[] getmFaultArray() {
        return mFaultArray;
    }



    /**
     * 返回16进制
     */

    public String getFaultToHexStr() {
        if (mFaultArray != null && mFaultArray.length > 0) {
            // Returns an empty string when no faults were parsed; otherwise bytes 0x01, 0x02 give
            // "0x0102".
            return "0x" + ConvertUtils.bytes2HexString(mFaultArray);
        }
        return "";
    }
}
