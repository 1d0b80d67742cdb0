// Stand-in for the mesh library's ConfigModelSubscriptionAdd (opcode 0x801B): element address, subscription address, model id (SIG: 2 bytes; vendor: company id then model id), all LE.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConfigModelSubscriptionAdd extends ConfigMessage {

    private static final int OP_CODE = 0x801B;
    private final int mElementAddress;
    private final int mSubscriptionAddress;
    private final int mModelIdentifier;

    public ConfigModelSubscriptionAdd(final int elementAddress, final int subscriptionAddress, final int modelIdentifier,
                                      final int receiveOpCode) {
        this(subscriptionParameters(elementAddress, subscriptionAddress, -1, modelIdentifier), receiveOpCode, modelIdentifier);
    }

    public ConfigModelSubscriptionAdd(final int elementAddress, final int subscriptionAddress, final int companyIdentifier,
                                      final int modelIdentifier, final int receiveOpCode) {
        this(subscriptionParameters(elementAddress, subscriptionAddress, companyIdentifier, modelIdentifier), receiveOpCode, modelIdentifier);
    }

    /**
     * @param parameters already encoded parameters, e.g. from getSendSetSubscription
     */
    public ConfigModelSubscriptionAdd(final byte[] parameters, final int receiveOpCode, final int modelIdentifier) {
        this.mParameters = parameters;
        this.receiveOpCode = receiveOpCode;
        this.mElementAddress = (parameters[0] & 0xFF) | ((parameters[1] & 0xFF) << 8);
        this.mSubscriptionAddress = (parameters[2] & 0xFF) | ((parameters[3] & 0xFF) << 8);
        this.mModelIdentifier = modelIdentifier;
        assembleMessageParameters();
    }

    /**
     * The stub builds nothing here and sends the bytes handed to the constructor as they are,
     * whereas the library class builds the element address, subscription address and model id into
     * the parameters in this method.
     */
    @Override
    protected void assembleMessageParameters() {
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getmSubscriptionAddress() {
        return mSubscriptionAddress;
    }

    public int getmModelIdentifier() {
        return mModelIdentifier;
    }

    /**
     * A negative company id gives a 2-byte SIG model id.
     */
    static byte[] subscriptionParameters(final int elementAddress, final int subscriptionAddress,
                                         final int companyIdentifier, final int modelIdentifier) {
        final ByteBuffer buffer = ByteBuffer.allocate(companyIdentifier < 0 ? 6 : 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress).putShort((short) subscriptionAddress);
        if (companyIdentifier >= 0) buffer.putShort((short) companyIdentifier);
        buffer.putShort((short) modelIdentifier);
        return buffer.array();
    }
}
