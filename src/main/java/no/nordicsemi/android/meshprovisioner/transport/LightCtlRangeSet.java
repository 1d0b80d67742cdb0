package no.nordicsemi.android.meshprovisioner.transport;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Sets the colour temperature range. The caller supplies the opcode expected in reply.
 */
public class LightCtlRangeSet extends GenericMessage {

    private static final String TAG = LightCtlRangeSet.class.getSimpleName();
    private static final int OP_CODE = 33387;
    /**
     * 4 bytes hold min and max CCT. The 5-byte variant adds one trailing zero byte.
     */
    private static final int LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_LENGTH = 4;
    private static final int LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_NCS_LENGTH = 5;
    private int paramsLenght = LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_LENGTH;

    private final int maxCct;
    private final int minCct;

    /**
     * Constructs light ctl temperature range set message
     *
     * @param appKey application key to be used to encrypt the message
     * @param maxCct maximum colour temperature
     * @param minCct minimum colour temperature
     */
    public LightCtlRangeSet(final byte[] appKey, final int maxCct, final int minCct,
                            final int receiveOpCode) throws IllegalArgumentException {
        super(appKey);
        this.maxCct = maxCct;
        this.minCct = minCct;
        this.receiveOpCode = receiveOpCode;
        // Sets the length explicitly, so this constructor never sends the extra byte.
        paramsLenght = LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_LENGTH;
        assembleMessageParameters();
    }

    /**
     * Constructs light ctl temperature range set message
     *
     * @param appKey application key to be used to encrypt the message
     * @param maxCct maximum colour temperature
     * @param minCct minimum colour temperature
     */
    public LightCtlRangeSet(final byte[] appKey, final int maxCct, final int minCct,
                            final int receiveOpCode, boolean isNCS) throws IllegalArgumentException {
        super(appKey);
        this.maxCct = maxCct;
        this.minCct = minCct;
        this.receiveOpCode = receiveOpCode;
        paramsLenght = isNCS ? LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_NCS_LENGTH : LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_LENGTH;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);

        Log.v(TAG, "maxCct: " + maxCct);
        Log.v(TAG, "minCct: " + minCct);
        // Min is written before max, although the constructors take max first. For example, min
        // 2700 (0x0A8C) and max 6500 (0x1964) produce 8C 0A 64 19.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(paramsLenght).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) minCct);
        paramsBuffer.putShort((short) maxCct);
        // The variant is detected from the allocated length alone, so the two length constants
        // must stay different.
        if (paramsLenght == LIGHT_CTL_RANGE_SET_TRANSITION_PARAMS_NCS_LENGTH) {
            paramsBuffer.put((byte) 0x00);
        }
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
