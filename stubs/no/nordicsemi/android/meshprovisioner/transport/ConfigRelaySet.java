// Stand-in for the mesh library's ConfigRelaySet (opcode 0x8027): relay state, then retransmit count (bits 0-2) and interval steps (bits 3-7).
package no.nordicsemi.android.meshprovisioner.transport;

public class ConfigRelaySet extends ConfigMessage {

    private static final int OP_CODE = 0x8027;
    private final int mRelay;
    private final int mRetransmitCount;
    private final int mRetransmitIntervalSteps;

    public ConfigRelaySet(final int relay, final int retransmitCount, final int retransmitIntervalSteps, final int receiveOpCode) {
        this.mRelay = relay;
        this.mRetransmitCount = retransmitCount;
        this.mRetransmitIntervalSteps = retransmitIntervalSteps;
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mParameters = new byte[]{(byte) mRelay, (byte) ((mRetransmitCount & 0x07) | (mRetransmitIntervalSteps << 3))};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
