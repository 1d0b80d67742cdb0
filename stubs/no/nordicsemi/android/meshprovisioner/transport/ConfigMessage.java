// Stand-in for the mesh library's ConfigMessage: base of the configuration messages, which are sent with the node's device key.
package no.nordicsemi.android.meshprovisioner.transport;

public abstract class ConfigMessage extends MeshMessage {

    protected abstract void assembleMessageParameters();

    @Override
    public int getAkf() {
        return 0;
    }

    @Override
    public byte[] getParameters() {
        return mParameters;
    }
}
