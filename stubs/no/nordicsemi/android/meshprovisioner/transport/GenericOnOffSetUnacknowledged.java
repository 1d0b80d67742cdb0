// Stand-in for the mesh library's GenericOnOffSetUnacknowledged (opcode 0x8203): OnOff, TID, transition time, delay.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class GenericOnOffSetUnacknowledged extends GenericMessage {

    private static final int OP_CODE = 0x8203;
    private final boolean mState;
    private final int tId;
    private final int mTransitionSteps;
    private final int mTransitionResolution;
    private final int mDelay;

    public GenericOnOffSetUnacknowledged(final byte[] appKey, final boolean state, final int tId, final int transitionSteps,
                                         final int transitionResolution, final int delay) {
        super(appKey);
        this.mState = state;
        this.tId = tId;
        this.mTransitionSteps = transitionSteps;
        this.mTransitionResolution = transitionResolution;
        this.mDelay = delay;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        // Always four bytes here. The library leaves out the transition time and delay when they
        // are not given, so its message then carries only OnOff and TID.
        mParameters = new byte[]{(byte) (mState ? 1 : 0), (byte) tId,
                transitionTime(mTransitionSteps, mTransitionResolution), (byte) mDelay};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
