package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Requests the CTL temperature range. The reply is expected under opcode 33379.
 */
public class LightCtlRangeGet extends GenericMessage {
    private static final int OP_CODE = 33378;
    /**
     * 0 means no payload. The isNCS constructor sets it to 1 so that one zero byte is sent.
     */
    private int paramsLenght = 0x00;

    /**
     * Constructs light ctl range get message
     *
     * @param appKey application key to be used to encrypt the message
     */
    public LightCtlRangeGet(final byte[] appKey) {
        super(appKey);
        assembleMessageParameters();
    }

    /**
     * Constructs light ctl range get message
     *
     * @param appKey application key to be used to encrypt the message
     */
    public LightCtlRangeGet(final byte[] appKey, boolean isNCS) {
        super(appKey);
        if (isNCS) {
            paramsLenght = 1;
        }
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // With a length of 0, mParameters is left unassigned.
        if (paramsLenght > 0) {
            ByteBuffer paramsBuffer = ByteBuffer.allocate(paramsLenght).order(ByteOrder.LITTLE_ENDIAN);
            paramsBuffer.put((byte) 0);
            mParameters = paramsBuffer.array();
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public int getReceiveOpCode() {
        return 33379;
    }
}
