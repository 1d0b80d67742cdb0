// Stand-in for the mesh library's SceneDeleteUnacknowledged (opcode 0x829F): scene number (16-bit LE).
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SceneDeleteUnacknowledged extends GenericMessage {

    private static final int OP_CODE = 0x829F;
    private final int mSceneNumber;

    public SceneDeleteUnacknowledged(final byte[] appKey, final int sceneNumber, final int receiveOpCode) {
        super(appKey);
        this.mSceneNumber = sceneNumber;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        mParameters = new byte[]{(byte) mSceneNumber, (byte) (mSceneNumber >> 8)};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
