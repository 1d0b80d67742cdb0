// Stand-in for the mesh library's SceneDelete (opcode 0x829E): scene number (16-bit LE); answered by a Scene Register Status.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class SceneDelete extends GenericMessage {

    private static final int OP_CODE = 0x829E;

    public SceneDelete(final byte[] appKey, final int sceneNumber, final int receiveOpCode) {
        this(appKey, new byte[]{(byte) sceneNumber, (byte) (sceneNumber >> 8)}, receiveOpCode);
    }

    /**
     * @param parameters already encoded parameters, e.g. from an earlier SceneDelete
     */
    public SceneDelete(final byte[] appKey, final byte[] parameters, final int receiveOpCode) {
        super(appKey);
        this.mParameters = parameters;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
