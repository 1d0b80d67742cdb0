// Stand-in for the mesh library's SensorDescriptorGet (opcode 0x8230), without parameters: all descriptors.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SensorDescriptorGet extends GenericMessage {

    private static final int OP_CODE = 0x8230;

    public SensorDescriptorGet(final byte[] appKey, final int receiveOpCode) {
        super(appKey);
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
