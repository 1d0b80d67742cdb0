// Stand-in for the mesh library's ProxyConfigMessage: base of the proxy filter messages, handled by the connected proxy node itself.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;

public abstract class ProxyConfigMessage extends MeshMessage {

    @Override
    public byte[] getParameters() {
        return mParameters;
    }

    static byte[] addressList(final List<AddressArray> addresses) {
        final ByteBuffer buffer = ByteBuffer.allocate(addresses.size() * 2).order(ByteOrder.BIG_ENDIAN);
        for (AddressArray address : addresses) buffer.putShort((short) address.getAddress());
        return buffer.array();
    }
}
