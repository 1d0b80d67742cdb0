// Stand-in for the mesh library's GenericDefaultTransitionTimeSet (opcode 0x820E): one transition time byte.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class GenericDefaultTransitionTimeSet extends GenericMessage {

    private static final int OP_CODE = 0x820E;
    private final int mTransitionTime;

    public GenericDefaultTransitionTimeSet(final byte[] appKey, final int transitionTime, final int receiveOpCode) {
        super(appKey);
        this.mTransitionTime = transitionTime;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = new byte[]{(byte) mTransitionTime};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
