// Stand-in for the mesh library's ProxyConfigSetFilterType (proxy opcode 0x00).
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.ProxyFilterType;

public class ProxyConfigSetFilterType extends ProxyConfigMessage {

    private static final int OP_CODE = 0x00;
    private final ProxyFilterType filterType;

    public ProxyConfigSetFilterType(final ProxyFilterType filterType) {
        this.filterType = filterType;
        mParameters = new byte[]{(byte) filterType.getType()};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public ProxyFilterType getFilterType() {
        return filterType;
    }
}
