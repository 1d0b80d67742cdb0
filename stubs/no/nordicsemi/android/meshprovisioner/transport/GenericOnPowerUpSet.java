// Stand-in for the mesh library's GenericOnPowerUpSet (opcode 0x8213): OnPowerUp state; state 3 (scene) carries the 16-bit scene id (LE) for firmware from KMinVersionForPowerOnAndSensorOn on.
package no.nordicsemi.android.meshprovisioner.transport;

import com.lanlelix.sig.KMinVersion;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class GenericOnPowerUpSet extends GenericMessage {

    private static final int OP_CODE = 0x8213;
    private static final int ON_POWER_UP_SCENE = 3;
    private final int mOnPowerUp;
    private final int mSceneId;
    private final int mProductVersion;

    public GenericOnPowerUpSet(final byte[] appKey, final int onPowerUp, final int sceneId, final int productVersion,
                               final int receiveOpCode) {
        super(appKey);
        this.mOnPowerUp = onPowerUp;
        this.mSceneId = sceneId;
        this.mProductVersion = productVersion;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
        if (mOnPowerUp == ON_POWER_UP_SCENE && mProductVersion >= KMinVersion.getKMinVersionForPowerOnAndSensorOn()) {
            mParameters = new byte[]{(byte) mOnPowerUp, (byte) mSceneId, (byte) (mSceneId >> 8)};
        } else {
            mParameters = new byte[]{(byte) mOnPowerUp};
        }
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
