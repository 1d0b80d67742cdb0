/*
 * Builds the request for a node's Light CTL default state. It derives the AID from the app key
 * and, when isNCS is set, attaches a single zero byte as parameters.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class LightCtlDefaultGet extends GenericMessage {
    private static final int OP_CODE = 33383;
    private final boolean isNCS;

    /**
     * Constructs light ctl default get message
     *
     * @param appKey application key to be used to encrypt the message
     */
    public LightCtlDefaultGet(final byte[] appKey, boolean isNCS) {
        super(appKey);
        this.isNCS = isNCS;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Without isNCS, mParameters is left as the superclass set it.
        if (isNCS) {
            ByteBuffer paramsBuffer = ByteBuffer.allocate(1).order(ByteOrder.LITTLE_ENDIAN);
            paramsBuffer.put((byte) 0x00);
            mParameters = paramsBuffer.array();
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    @Override
    public int getReceiveOpCode() {
        // This is the same value LightCtlDefaultSetStatus returns as its opcode, so that status is
        // the reply this request waits for.
        return 33384;
    }
}
