package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Unacknowledged form of the CTL range set, with no receive opcode and no isNCS byte.
 */
public class LightCtlRangeSetUnacknowledged extends GenericMessage {

    private static final String TAG = LightCtlRangeSetUnacknowledged.class.getSimpleName();
    private static final int OP_CODE = 33388;
    private static final int PARAMS_LENGTH = 4;

    private final int maxCct;
    private final int minCct;

    /**
     * Constructs light ctl temperature range set message
     *
     * @param appKey application key to be used to encrypt the message
     * @param maxCct maximum colour temperature
     * @param minCct minimum colour temperature
     */
    public LightCtlRangeSetUnacknowledged(final byte[] appKey, final int maxCct, final int minCct) throws IllegalArgumentException {
        super(appKey);
        this.maxCct = maxCct;
        this.minCct = minCct;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Always 4 bytes, little-endian: min CCT, then max CCT, in the reverse of the
        // constructor's argument order.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        // Only the low 16 bits are sent, so 70000 goes out as 0x1170.
        paramsBuffer.putShort((short) minCct);
        paramsBuffer.putShort((short) maxCct);
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
