// Stand-in for the mesh library's InternalMeshMsgHandlerCallbacks: where a message state hands the network PDUs it built.
package no.nordicsemi.android.meshprovisioner.transport;

public interface InternalMeshMsgHandlerCallbacks {

    void onMeshPduCreated(final int dst, final byte[] pdu);
}
