/*
 * Builds a get request with opcode 0x826D that carries no parameters, and derives only the
 * application key identifier for it.
 */
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class LightHslGet extends GenericMessage {
    private static final String TAG = LightHslGet.class.getSimpleName();
    private static final int OP_CODE = 0x826D;


    public LightHslGet(final byte[] appKey) throws IllegalArgumentException {
        super(appKey);
        assembleMessageParameters();
    }


    @Override
    protected void assembleMessageParameters() {
        // The identifier is computed from the app key with K4, and no parameter bytes are set
        // here.
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
