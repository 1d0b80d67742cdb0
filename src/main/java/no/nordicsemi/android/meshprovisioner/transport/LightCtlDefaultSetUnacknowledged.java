package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Unacknowledged form of the CTL default set. No receive opcode is set.
 */
public class LightCtlDefaultSetUnacknowledged extends GenericMessage {

    private static final String TAG = LightCtlDefaultSetUnacknowledged.class.getSimpleName();
    private static final int OP_CODE = 33386;
    private static final int PARAMS_LENGTH = 6;
    private final int Lightness;
    private final int cct;

    /**
     * Constructs light ctl default set unacknowledged message
     *
     * @param appKey        application key to be used to encrypt the message
     * @param Lightness  Default lightness value
     * @param cct        Default cct value
     */
    public LightCtlDefaultSetUnacknowledged(final byte[] appKey, final int Lightness, final int cct) throws IllegalArgumentException {
        super(appKey);
        this.Lightness = Lightness;
        this.cct = cct;
        assembleMessageParameters();
    }


    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);

        // Always 6 bytes, little-endian: lightness, cct, then two zero bytes. This matches
        // LightCtlDefaultSet without its isNCS byte.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        // Only the low 16 bits of each value are sent, so 65536 goes out as 0.
        paramsBuffer.putShort((short) Lightness);
        paramsBuffer.putShort((short) cct);
        paramsBuffer.putShort((short) 0x0000);
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
