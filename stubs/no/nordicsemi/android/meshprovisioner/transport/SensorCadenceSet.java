// Stand-in for the mesh library's SensorCadenceSet (opcode 0x55): property ID, divisor/trigger-type byte (0x80: percentage trigger), trigger deltas down and up (0), status min interval (2^n ms).
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SensorCadenceSet extends GenericMessage {

    private static final int OP_CODE = 0x55;
    private final int mPropertyId;
    private final int mStatusMinInterval;

    public SensorCadenceSet(final byte[] appKey, final int propertyId, final int statusMinInterval, final int receiveOpCode) {
        super(appKey);
        this.mPropertyId = propertyId;
        this.mStatusMinInterval = statusMinInterval;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = cadence(mPropertyId, mStatusMinInterval);
    }

    static byte[] cadence(final int propertyId, final int statusMinInterval) {
        return ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) propertyId)
                .put((byte) 0x80)
                .putShort((short) 0)
                .putShort((short) 0)
                .put((byte) statusMinInterval)
                .array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
