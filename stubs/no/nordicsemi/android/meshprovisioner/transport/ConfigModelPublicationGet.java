// Stand-in for the mesh library's ConfigModelPublicationGet (opcode 0x8018): element address, then the model id (a vendor model as company id and model id, 16-bit LE each).
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ConfigModelPublicationGet extends ConfigMessage {

    private static final int OP_CODE = 0x8018;
    private final int mElementAddress;
    private final int mCompanyIdentifier;
    private final int mModelIdentifier;

    public ConfigModelPublicationGet(final int elementAddress, final int companyIdentifier, final int modelIdentifier) {
        this.mElementAddress = elementAddress;
        this.mCompanyIdentifier = companyIdentifier;
        this.mModelIdentifier = modelIdentifier;
        this.receiveOpCode = 0x8019;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mParameters = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putShort((short) mElementAddress)
                .putShort((short) mCompanyIdentifier).putShort((short) mModelIdentifier).array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
