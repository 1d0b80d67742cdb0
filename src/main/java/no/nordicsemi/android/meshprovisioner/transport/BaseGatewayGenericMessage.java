package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

/**
 * A message passed through by the gateway as it came over MQTT: destination, key, opcode, raw
 * parameters and the opcode of the expected reply. Vendor opcodes (0xC0-0xFF) go out with company
 * id 0x0059.
 */
public class BaseGatewayGenericMessage extends GenericMessage {

    public static final int COMPANY_IDENTIFIER = 0x0059;

    private final int sendAddress;
    private final int opCode;

    /**
     * Constructs a passthrough message
     *
     * @param sendAddress   destination address
     * @param keyData       key to be used to encrypt the message
     * @param opCode        opcode of the message
     * @param parameters    parameters of the message
     * @param receiveOpCode opcode of the reply, -1 when none is expected
     */
    public BaseGatewayGenericMessage(final int sendAddress, final byte[] keyData, final int opCode,
                                     final byte[] parameters, final int receiveOpCode) {
        super(keyData);
        this.sendAddress = sendAddress;
        this.opCode = opCode;
        this.receiveOpCode = receiveOpCode;
        mParameters = parameters;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return opCode;
    }

    public int getSendAddress() {
        return sendAddress;
    }
}
