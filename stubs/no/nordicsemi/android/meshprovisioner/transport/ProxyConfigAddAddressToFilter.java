// Stand-in for the mesh library's ProxyConfigAddAddressToFilter (proxy opcode 0x01, addresses big-endian).
package no.nordicsemi.android.meshprovisioner.transport;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;

public class ProxyConfigAddAddressToFilter extends ProxyConfigMessage {

    private static final int OP_CODE = 0x01;

    public ProxyConfigAddAddressToFilter(final ArrayList<AddressArray> addresses) {
        mParameters = addressList(addresses);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
