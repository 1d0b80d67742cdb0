// Stand-in for the mesh library's SensorGet (opcode 0x8231): no parameters, or the 16-bit property ID (LE) of the sensor asked for.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SensorGet extends GenericMessage {

    private static final int OP_CODE = 0x8231;
    private final Integer mPropertyId;

    public SensorGet(final byte[] appKey, final int receiveOpCode) {
        super(appKey);
        this.receiveOpCode = receiveOpCode;
        this.mPropertyId = null;
        assembleMessageParameters();
    }

    /**
     * @param hasPropertyId whether the property ID goes into the message
     */
    public SensorGet(final byte[] appKey, final int receiveOpCode, final boolean hasPropertyId, final int propertyId) {
        super(appKey);
        this.receiveOpCode = receiveOpCode;
        this.mPropertyId = hasPropertyId ? propertyId : null;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        if (mPropertyId != null) {
            mParameters = new byte[]{(byte) (int) mPropertyId, (byte) (mPropertyId >> 8)};
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
