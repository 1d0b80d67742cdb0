/*
 * Builds the acknowledged Light CTL default set message, packing lightness and colour temperature
 * into little-endian parameters during construction. The caller chooses the opcode of the expected
 * reply.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class LightCtlDefaultSet extends GenericMessage {

    private static final String TAG = LightCtlDefaultSet.class.getSimpleName();
    private static final int OP_CODE = 33385;
    private static final int PARAMS_LENGTH = 6;
    private final int Lightness;
    private final int cct;
    private final boolean isNCS;

    /**
     * Constructs light ctl default set message
     *
     * @param appKey       application key to be used to encrypt the message
     * @param Lightness Default lightness value
     * @param cct       Default cct value
     */
    public LightCtlDefaultSet(final byte[] appKey, final int Lightness, final int cct,
                              final int receiveOpCode, final boolean isNCS) throws IllegalArgumentException {
        super(appKey);
        this.Lightness = Lightness;
        this.cct = cct;
        this.receiveOpCode = receiveOpCode;
        this.isNCS = isNCS;
        assembleMessageParameters();
    }


    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);

        // Six bytes hold lightness, cct and a zero short, and isNCS adds a trailing zero byte for
        // seven in all. For example, lightness 1000 and cct 4000 give E8 03 A0 0F 00 00.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(isNCS ? 7 : PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        // The cast keeps only the low 16 bits of each value, so 70000 is sent as 4464.
        paramsBuffer.putShort((short) Lightness);
        paramsBuffer.putShort((short) cct);
        paramsBuffer.putShort((short) 0x0000);
        if (isNCS) {
            paramsBuffer.put((byte) 0x00);
        }
        mParameters = paramsBuffer.array();

    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
