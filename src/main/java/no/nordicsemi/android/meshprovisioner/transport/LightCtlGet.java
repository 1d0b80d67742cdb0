package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * Requests the light CTL state.
 */
public class LightCtlGet extends GenericMessage {

    @SuppressWarnings("unused")
    private static final String TAG = LightCtlGet.class.getSimpleName();
    private static final int OP_CODE = 33373;

    /**
     * Constructs light ctl get message
     *
     * @param appKey application key to be used to encrypt the message
     */
    public LightCtlGet(final byte[] appKey) throws IllegalArgumentException {
        super(appKey);
        assembleMessageParameters();
    }

    /**
     * Only the AID is derived here. No parameters are assigned, so this request carries no
     * payload.
     */
    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
