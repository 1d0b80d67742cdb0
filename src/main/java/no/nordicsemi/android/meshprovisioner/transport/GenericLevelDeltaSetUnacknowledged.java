package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Moves the level by a signed delta without a reply.
 */
public class GenericLevelDeltaSetUnacknowledged extends GenericMessage {

    private static final String TAG = GenericLevelDeltaSetUnacknowledged.class.getSimpleName();
    private static final int OP_CODE = 0x820A;
    private static final int PARAMS_LENGTH = 7;

    private final int transitionSteps;
    private final int transitionResolution;
    private final int delay;
    private final int delta;
    private final int tId;

    /**
     * Constructs generic level delta set unacknowledged message
     *
     * @param appKey               application key to be used to encrypt the message
     * @param transitionSteps      number of transition steps
     * @param transitionResolution transition step resolution
     * @param delay                delay in 5 ms steps
     * @param delta                signed level change
     * @param tId                  transaction id
     */
    public GenericLevelDeltaSetUnacknowledged(final byte[] appKey, final int transitionSteps,
                                              final int transitionResolution, final int delay,
                                              final int delta, final int tId) {
        super(appKey);
        this.transitionSteps = transitionSteps;
        this.transitionResolution = transitionResolution;
        this.delay = delay;
        this.delta = delta;
        this.tId = tId;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Little-endian: delta (4 bytes), TID, transition time, delay.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(PARAMS_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putInt(delta);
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
