package no.nordicsemi.android.meshprovisioner;

import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;

/**
 * Interface for updating the application of the provisioning state
 */
public interface MeshProvisioningStatusCallbacks {

    /**
     * Used for retrieving the current unprovisioned node being provisioned.
     *
     * @return an unprovisioned node
     */
    UnprovisionedMeshNode getUnprovisionedMeshNode();

    /**
     * Sets the unprovisioned node being provisioned.
     *
     * @param node unprovisioned node
     */
    void setUnprovisionedMeshNode(final UnprovisionedMeshNode node);

    /**
     * Callback to notify a provisioning failure
     */
    void onProvisioningFailed();

    /**
     * This callback is notified when Config AppKey Add has been successfully sent.
     */
    void configAppKey();

}
