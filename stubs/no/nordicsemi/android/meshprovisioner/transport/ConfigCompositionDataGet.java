// Stand-in for the mesh library's ConfigCompositionDataGet (opcode 0x8008): the page number (-1 gives 0xFF, the highest page).
package no.nordicsemi.android.meshprovisioner.transport;

public class ConfigCompositionDataGet extends ConfigMessage {

    private static final int OP_CODE = 0x8008;
    private final int mPage;

    public ConfigCompositionDataGet(final int page) {
        this.mPage = page;
        this.receiveOpCode = 0x02;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mParameters = new byte[]{(byte) mPage};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
