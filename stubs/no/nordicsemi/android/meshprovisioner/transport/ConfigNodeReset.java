// Stand-in for the mesh library's ConfigNodeReset (opcode 0x8049), no parameters.
package no.nordicsemi.android.meshprovisioner.transport;

public class ConfigNodeReset extends ConfigMessage {

    private static final int OP_CODE = 0x8049;

    public ConfigNodeReset(final int receiveOpCode) {
        this.receiveOpCode = receiveOpCode;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mParameters = new byte[0];
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
