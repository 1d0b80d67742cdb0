// Stand-in for the mesh library's VendorModelMessageAcked: a vendor opcode (0xC0-0xFF, followed by the company id) with raw parameters and the opcode of the expected reply.
package no.nordicsemi.android.meshprovisioner.transport;

import no.nordicsemi.android.meshprovisioner.utils.SecureUtils;

public class VendorModelMessageAcked extends GenericMessage {

    private final int mAkf;
    private final int mModelIdentifier;
    private final int mCompanyIdentifier;
    private final int mOpCode;
    private int mSendTtl = -1;

    public VendorModelMessageAcked(final byte[] appKey, final int modelIdentifier, final int companyIdentifier,
                                   final int opCode, final int receiveOpCode, final byte[] parameters) {
        this(appKey, 1, modelIdentifier, companyIdentifier, opCode, receiveOpCode, parameters);
    }

    /**
     * @param akf 1 when key is the application key, 0 when it is the node's device key
     */
    public VendorModelMessageAcked(final byte[] key, final int akf, final int modelIdentifier, final int companyIdentifier,
                                   final int opCode, final int receiveOpCode, final byte[] parameters) {
        super(key);
        this.mAkf = akf;
        this.mModelIdentifier = modelIdentifier;
        this.mCompanyIdentifier = companyIdentifier;
        this.mOpCode = opCode;
        this.receiveOpCode = receiveOpCode;
        this.mParameters = parameters;
        assembleMessageParameters();
    }

    @Override
    protected void assembleMessageParameters() {
        mAid = mAkf == 1 ? SecureUtils.calculateK4(mAppKey) : 0;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    @Override
    public int getAkf() {
        return mAkf;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public int getCompanyIdentifier() {
        return mCompanyIdentifier;
    }

    /**
     * TTL for this message only; -1 sends it with the default TTL.
     */
    public void setSendTtl(final int sendTtl) {
        this.mSendTtl = sendTtl;
    }

    public int getSendTtl() {
        return mSendTtl;
    }
}
