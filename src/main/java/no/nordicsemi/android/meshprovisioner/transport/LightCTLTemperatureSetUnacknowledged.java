package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Sets the CTL temperature and delta UV without a reply.
 */
public class LightCTLTemperatureSetUnacknowledged extends GenericMessage {

    private static final String TAG = LightCTLTemperatureSetUnacknowledged.class.getSimpleName();
    private static final int OP_CODE = 0x8265;
    private static final int PARAMS_LENGTH = 7;

    private final int temperature;
    private final int deltaUv;
    private final int tId;
    private final int transitionSteps;
    private final int transitionResolution;
    private final int delay;

    /**
     * Constructs light ctl temperature set unacknowledged message
     *
     * @param appKey               application key to be used to encrypt the message
     * @param temperature          colour temperature
     * @param deltaUv              delta UV
     * @param tId                  transaction id
     * @param transitionSteps      number of transition steps
     * @param transitionResolution transition step resolution
     * @param delay                delay in 5 ms steps
     */
    public LightCTLTemperatureSetUnacknowledged(final byte[] appKey, final int temperature, final int deltaUv,
                                                final int tId, final int transitionSteps,
                                                final int transitionResolution, final int delay) {
        super(appKey);
        this.temperature = temperature;
        this.deltaUv = deltaUv;
        this.tId = tId;
        this.transitionSteps = transitionSteps;
        this.transitionResolution = transitionResolution;
        this.delay = delay;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Little-endian: temperature (2 bytes), delta UV (2), TID, transition time, delay.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) temperature);
        paramsBuffer.putShort((short) deltaUv);
        paramsBuffer.put((byte) tId);
        paramsBuffer.put(transitionTime(transitionSteps, transitionResolution));
        paramsBuffer.put((byte) delay);
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
