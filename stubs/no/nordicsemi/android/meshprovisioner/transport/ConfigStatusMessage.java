// Stand-in for the mesh library's ConfigStatusMessage: base of the received configuration status messages, with the status code names of the mesh spec.
package no.nordicsemi.android.meshprovisioner.transport;

public abstract class ConfigStatusMessage extends MeshMessage {

    private static final String[] STATUS_CODE_NAMES = {"Success", "Invalid Address", "Invalid Model",
            "Invalid AppKey Index", "Invalid NetKey Index", "Insufficient Resources", "Key Index Already Stored",
            "Invalid Publish Parameters", "Not a Subscribe Model", "Storage Failure", "Feature Not Supported",
            "Cannot Update", "Cannot Remove", "Cannot Bind", "Temporarily Unable to Change State", "Cannot Set",
            "Unspecified Error", "Invalid Binding"};

    protected int mStatusCode;
    protected String mStatusCodeName;

    public ConfigStatusMessage(final AccessMessage message) {
        mMessage = message;
        mParameters = message.getParameters();
        opCode = message.getOpCode();
    }

    abstract void parseStatusParameters();

    @Override
    public byte[] getParameters() {
        return mParameters;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusCodeName() {
        return mStatusCodeName;
    }

    protected String getStatusCodeName(final int statusCode) {
        return statusCode >= 0 && statusCode < STATUS_CODE_NAMES.length ? STATUS_CODE_NAMES[statusCode] : "RFU";
    }
}
