package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Requests the lightness range. The reply is expected under opcode 0x8258.
 */
public class LightLightnessRangeGet extends GenericMessage {

    private static final int OP_CODE = 0x8257;

    /**
     * Constructs light lightness range get message
     *
     * @param appKey application key to be used to encrypt the message
     */
    public LightLightnessRangeGet(final byte[] appKey) {
        super(appKey);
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

    @Override
    public int getReceiveOpCode() {
        return 0x8258;
    }
}
