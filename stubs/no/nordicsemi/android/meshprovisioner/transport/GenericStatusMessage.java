// Stand-in for the mesh library's GenericStatusMessage: base of the received status messages; subclasses parse mParameters.
package no.nordicsemi.android.meshprovisioner.transport;

public abstract class GenericStatusMessage extends MeshMessage {

    public GenericStatusMessage(final AccessMessage message) {
        mMessage = message;
        mParameters = message.getParameters();
        opCode = message.getOpCode();
    }

    abstract void parseStatusParameters();

    @Override
    public byte[] getParameters() {
        return mParameters;
    }
}
