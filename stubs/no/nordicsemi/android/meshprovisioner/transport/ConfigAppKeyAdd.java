// Stand-in for the mesh library's ConfigAppKeyAdd (opcode 0x00): net key index 0 and app key index 0 packed in 3 bytes, then the 16-byte app key.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;

public class ConfigAppKeyAdd extends ConfigMessage {

    private static final int OP_CODE = 0x00;
    private final byte[] mNetKey;
    private final byte[] mAppKey;

    /**
     * @param netKey network key, hex
     * @param appKey application key, hex
     */
    public ConfigAppKeyAdd(final String netKey, final String appKey, final int receiveOpCode) {
        this.mNetKey = hexToBytes(netKey);
        this.mAppKey = hexToBytes(appKey);
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mParameters = ByteBuffer.allocate(3 + mAppKey.length).put(new byte[3]).put(mAppKey).array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public byte[] getNetKey() {
        return mNetKey;
    }

    static byte[] hexToBytes(final String hex) {
        final byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
