package no.nordicsemi.android.meshprovisioner;

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;

/**
 * Callbacks to update the provisioned, unprovisioned and proxy nodes via their bluetooth interface.
 *
 * @see InternalTransportCallbacks
 */
public interface MeshManagerCallbacks {

    /**
     * Send provisioning pdu to be send to the unprovisioned nodes.
     *
     * @param unprovisionedMeshNode Unprovisioned node
     * @param pdu                   Unsegmented Provisioning PDU
     */
    void sendProvisioningPdu(final UnprovisionedMeshNode unprovisionedMeshNode, final byte[] pdu);

    /**
     * Send the mesh pdu to be send to the provisioned and proxy nodes.
     *
     * @param pdu PDU to send over the bearer
     */
    void sendMeshPdu(final byte[] pdu);

    /**
     * Return the maximum payload size to be sent to the remote bearer.
     *
     * @return MTU
     */
    int getMtu();
}
