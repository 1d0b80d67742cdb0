// Stand-in for the mesh library's VendorModelMessageUnacked: a vendor opcode (0xC0-0xFF, followed by the company id) with raw parameters, no reply.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class VendorModelMessageUnacked extends GenericMessage {

    private final int mModelIdentifier;
    private final int mCompanyIdentifier;
    private final int mOpCode;

    public VendorModelMessageUnacked(final byte[] appKey, final int modelIdentifier, final int companyIdentifier,
                                     final int opCode, final byte[] parameters) {
        super(appKey);
        this.mModelIdentifier = modelIdentifier;
        this.mCompanyIdentifier = companyIdentifier;
        this.mOpCode = opCode;
        this.mParameters = parameters;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = SecureUtils.calculateK4(mAppKey);
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public int getCompanyIdentifier() {
        return mCompanyIdentifier;
    }
}
