// Stand-in for the mesh library's ConfigAppKeyStatus (opcode 0x8003): status, then the net and app key indexes packed in 3 bytes.
package no.nordicsemi.android.meshprovisioner.transport;

public class ConfigAppKeyStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8003;
    private int mNetKeyIndex;
    private int mAppKeyIndex;

    public ConfigAppKeyStatus(final AccessMessage message) {
        super(message);
        parseStatusParameters();
    }

    @Override
    void parseStatusParameters() {
        // Short or null parameters leave status 0 here, so isSuccessful is true; the library reads
        // them unchecked.
        if (mParameters == null || mParameters.length < 4) return;
        mStatusCode = mParameters[0] & 0xFF;
        mStatusCodeName = getStatusCodeName(mStatusCode);
        final int packed = (mParameters[1] & 0xFF) | ((mParameters[2] & 0xFF) << 8) | ((mParameters[3] & 0xFF) << 16);
        mNetKeyIndex = packed & 0x0FFF;
        mAppKeyIndex = (packed >> 12) & 0x0FFF;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public boolean isSuccessful() {
        return mStatusCode == 0x00;
    }

    public int getNetKeyIndex() {
        return mNetKeyIndex;
    }

    public int getAppKeyIndex() {
        return mAppKeyIndex;
    }
}
