// Stand-in for the mesh library's ConfigModelSubscriptionDelete (opcode 0x801C); parameters as ConfigModelSubscriptionAdd.
package no.nordicsemi.android.meshprovisioner.transport;

public class ConfigModelSubscriptionDelete extends ConfigMessage {

    private static final int OP_CODE = 0x801C;
    private final int mModelIdentifier;

    public ConfigModelSubscriptionDelete(final int elementAddress, final int subscriptionAddress, final int modelIdentifier,
                                         final int receiveOpCode) {
        this(ConfigModelSubscriptionAdd.subscriptionParameters(elementAddress, subscriptionAddress, -1, modelIdentifier),
                receiveOpCode, modelIdentifier);
    }

    public ConfigModelSubscriptionDelete(final int elementAddress, final int subscriptionAddress, final int companyIdentifier,
                                         final int modelIdentifier, final int receiveOpCode) {
        this(ConfigModelSubscriptionAdd.subscriptionParameters(elementAddress, subscriptionAddress, companyIdentifier, modelIdentifier),
                receiveOpCode, modelIdentifier);
    }

    public ConfigModelSubscriptionDelete(final byte[] parameters, final int receiveOpCode, final int modelIdentifier) {
        this.mParameters = parameters;
        this.receiveOpCode = receiveOpCode;
        this.mModelIdentifier = modelIdentifier;
        assembleMessageParameters();
    }

    /**
     * As in ConfigModelSubscriptionAdd, this stub builds nothing and sends the constructor's bytes
     * unchanged, unlike the library class, which assembles them from its fields.
     */
    @Override
    protected void assembleMessageParameters() {
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public int getmModelIdentifier() {
        return mModelIdentifier;
    }
}
