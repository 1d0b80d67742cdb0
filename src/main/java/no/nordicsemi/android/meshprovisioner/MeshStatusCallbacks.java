package no.nordicsemi.android.meshprovisioner;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Mesh network status callback listener
 */
public interface MeshStatusCallbacks {

    /**
     * Called when a unknown pdu is received
     *
     * @param src              source address of the node that sent this unknown pdu.
     * @param accessMessageRaw Access payload
     */
    default void onUnknownPduReceived(final int src, final byte[] accessMessageRaw) {
    }

    /**
     * Called when a mesh message is received
     *
     * @param src source address of the node that sent this mesh pdu.
     * @param meshMessage the mesh message
     */
    void onMeshMessageReceived(final int src, final MeshMessage meshMessage);

    /**
     * Called when a mesh message is being sent
     *
     * @param dst the destination address of the node this message was sent to.
     * @param meshMessage the mesh message sent
     */
    void onMeshMessageSent(final int dst, final MeshMessage meshMessage);

    /**
     * Called when a transaction has failed
     *
     * @param dst       address of the node involved in the transaction.
     * @param hasIncompleteTimerExpired indicates whether the ack timer has expired or not
     */
    void onTransactionFailed(final int dst, final boolean hasIncompleteTimerExpired);
}
