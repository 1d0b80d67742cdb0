/*
 * Declares two outbound hooks: provisioning PDUs sent to an unprovisioned node, and mesh PDUs
 * tagged with an integer source address.
 */
package no.nordicsemi.android.meshprovisioner;

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;

@SuppressWarnings("unused")
public interface InternalTransportCallbacks {

    void sendProvisioningPdu(final UnprovisionedMeshNode meshNode, final byte[] pdu);

    void sendMeshPdu(final int src, final byte[] pdu);
}
