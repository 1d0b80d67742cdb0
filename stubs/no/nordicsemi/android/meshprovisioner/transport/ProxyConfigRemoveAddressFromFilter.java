// Stand-in for the mesh library's ProxyConfigRemoveAddressFromFilter (proxy opcode 0x02, addresses big-endian).
package no.nordicsemi.android.meshprovisioner.transport;

import java.util.ArrayList;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;

public class ProxyConfigRemoveAddressFromFilter extends ProxyConfigMessage {

    private static final int OP_CODE = 0x02;

    public ProxyConfigRemoveAddressFromFilter(final ArrayList<AddressArray> addresses) {
        mParameters = addressList(addresses);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
