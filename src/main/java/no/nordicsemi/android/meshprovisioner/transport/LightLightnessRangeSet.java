package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Sets the lightness range. The caller supplies the opcode expected in reply.
 */
public class LightLightnessRangeSet extends GenericMessage {

    private static final String TAG = LightLightnessRangeSet.class.getSimpleName();
    private static final int OP_CODE = 0x825B;
    private static final int PARAMS_LENGTH = 4;

    private final int maxLightness;
    private final int minLightness;

    /**
     * Constructs light lightness range set message
     *
     * @param appKey       application key to be used to encrypt the message
     * @param maxLightness maximum lightness
     * @param minLightness minimum lightness
     */
    public LightLightnessRangeSet(final byte[] appKey, final int maxLightness, final int minLightness,
                                  final int receiveOpCode) {
        super(appKey);
        this.maxLightness = maxLightness;
        this.minLightness = minLightness;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Little-endian: min, then max, in the reverse of the constructor's argument order.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) minLightness);
        paramsBuffer.putShort((short) maxLightness);
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
