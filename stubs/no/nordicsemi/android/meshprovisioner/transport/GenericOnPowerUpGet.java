// Stand-in for the mesh library's GenericOnPowerUpGet (opcode 0x8211), answered by OnPowerUp Status 0x8212.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class GenericOnPowerUpGet extends GenericMessage {

    private static final int OP_CODE = 0x8211;

    public GenericOnPowerUpGet(final byte[] appKey) {
        super(appKey);
        this.receiveOpCode = 0x8212;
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
