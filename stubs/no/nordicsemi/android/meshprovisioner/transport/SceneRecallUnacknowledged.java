// Stand-in for the mesh library's SceneRecallUnacknowledged (opcode 0x8243): scene number (16-bit LE), TID, transition time, delay.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SceneRecallUnacknowledged extends GenericMessage {

    private static final int OP_CODE = 0x8243;
    private final int mTransitionSteps;
    private final int mTransitionResolution;
    private final int mDelay;
    private final int mSceneNumber;
    private final int tId;

    public SceneRecallUnacknowledged(final byte[] appKey, final int transitionSteps, final int transitionResolution,
                                     final int delay, final int sceneNumber, final int tId) {
        super(appKey);
        this.mTransitionSteps = transitionSteps;
        this.mTransitionResolution = transitionResolution;
        this.mDelay = delay;
        this.mSceneNumber = sceneNumber;
        this.tId = tId;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Always five bytes here. The library sends only the scene number and TID when the
        // transition time or delay is not given.
        final ByteBuffer paramsBuffer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN);
        paramsBuffer.putShort((short) mSceneNumber);
        paramsBuffer.put((byte) tId);
        paramsBuffer.put(transitionTime(mTransitionSteps, mTransitionResolution));
        paramsBuffer.put((byte) mDelay);
        mParameters = paramsBuffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public int getSceneNumber() {
        return mSceneNumber;
    }
}
