package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Unacknowledged form of the lightness range set. No receive opcode is set.
 */
public class LightLightnessRangeSetUnacknowledged extends GenericMessage {

    private static final String TAG = LightLightnessRangeSetUnacknowledged.class.getSimpleName();
    private static final int OP_CODE = 0x825C;
    private static final int PARAMS_LENGTH = 4;

    private final int maxLightness;
    private final int minLightness;

    /**
     * Constructs light lightness range set unacknowledged message
     *
     * @param appKey       application key to be used to encrypt the message
     * @param maxLightness maximum lightness
     * @param minLightness minimum lightness
     */
    public LightLightnessRangeSetUnacknowledged(final byte[] appKey, final int maxLightness, final int minLightness) {
        super(appKey);
        this.maxLightness = maxLightness;
        this.minLightness = minLightness;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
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
