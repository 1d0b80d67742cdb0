package no.nordicsemi.android.meshprovisioner.transport;

/**
 * This interface provides methods to manage mesh messages
 */
interface MeshMessageHandlerApi {

    /**
     * Sends a mesh message
     *
     * @param src             Source address of the message
     * @param address         Address to which the message should be sent to
     * @param meshMessage     Mesh message
     */
    void sendMeshMessage(final int src,final int address, final MeshMessage meshMessage);

}
