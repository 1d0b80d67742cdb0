// Stand-in for the mesh library's SensorCadenceSetUnacknowledged (opcode 0x56); same parameters as SensorCadenceSet.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SensorCadenceSetUnacknowledged extends GenericMessage {

    private static final int OP_CODE = 0x56;
    private final int mPropertyId;
    private final int mStatusMinInterval;

    public SensorCadenceSetUnacknowledged(final byte[] appKey, final int propertyId, final int statusMinInterval) {
        super(appKey);
        this.mPropertyId = propertyId;
        this.mStatusMinInterval = statusMinInterval;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = SensorCadenceSet.cadence(mPropertyId, mStatusMinInterval);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
