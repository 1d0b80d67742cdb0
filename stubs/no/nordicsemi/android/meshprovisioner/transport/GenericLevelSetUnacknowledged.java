// Stand-in for the mesh library's GenericLevelSetUnacknowledged (opcode 0x8207): level (signed 16-bit LE), TID, transition time, delay.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class GenericLevelSetUnacknowledged extends GenericMessage {

    private static final int OP_CODE = 0x8207;
    private final int mTransitionSteps;
    private final int mTransitionResolution;
    private final int mDelay;
    private final int mLevel;
    private final int tId;
    private final boolean isNCS;

    /**
     * @param isNCS NCS devices get one trailing zero byte, as in the other NCS forms of this package
     */
    public GenericLevelSetUnacknowledged(final byte[] appKey, final int transitionSteps, final int transitionResolution,
                                         final int delay, final int level, final int tId, final boolean isNCS) {
        super(appKey);
        this.mTransitionSteps = transitionSteps;
        this.mTransitionResolution = transitionResolution;
        this.mDelay = delay;
        this.mLevel = level;
        this.tId = tId;
        this.isNCS = isNCS;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Always five bytes, or six with the NCS byte. The library's form has no NCS flag and
        // sends only level and TID when the transition time or delay is not given.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(isNCS ? 6 : 5).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) mLevel);
        paramsBuffer.put((byte) tId);
        paramsBuffer.put(transitionTime(mTransitionSteps, mTransitionResolution));
        paramsBuffer.put((byte) mDelay);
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
