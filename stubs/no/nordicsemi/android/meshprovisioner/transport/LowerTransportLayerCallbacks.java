// Stand-in for the mesh library's LowerTransportLayerCallbacks: marks the message states that send through the lower transport layer.
package no.nordicsemi.android.meshprovisioner.transport;

public interface LowerTransportLayerCallbacks {
}
