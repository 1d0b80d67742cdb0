package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Sets the fast period divisor of the health server; the caller supplies the opcode expected in
 * reply.
 */
public class HealthPeriodSet extends GenericMessage {

    private static final int OP_CODE = 0x8035;
    private final int fastPeriodDivisor;

    /**
     * Constructs health period set message
     *
     * @param appKey            application key to be used to encrypt the message
     * @param fastPeriodDivisor publish period divisor, 0-15
     */
    public HealthPeriodSet(final byte[] appKey, final int fastPeriodDivisor, final int receiveOpCode) {
        super(appKey);
        this.fastPeriodDivisor = fastPeriodDivisor;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = new byte[]{(byte) fastPeriodDivisor};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
