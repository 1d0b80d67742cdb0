/*
 * Decodes a model publication status message into plain int and boolean fields, parsing once from
 * the constructor. Parsing stops early on short payloads, so any field not reached keeps its Java
 * default of 0 or false. Payloads of 5 or 7 bytes carry only status, element address and model
 * identifier. Twelve bytes is the full form with a two-byte model identifier, and 14 or more is
 * the full form with a four-byte one.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.utils.MeshAddress;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * 配置模型发布-状态
 */
public final class ConfigModelPublicationReceive extends BaseReceiveMessage {

    private static final int CONFIG_MODEL_PUBLICATION_STATUS_SIG_MODEL_PDU_LENGTH = 12;
    /**
     * Used here as the smallest vendor-model length: any length from 14 upward passes the length
     * check, and bytes after index 13 are ignored.
     */
    private static final int CONFIG_MODEL_APP_BIND_STATUS_VENDOR_MODEL_PDU_LENGTH = 14;

    private int status;
    private int mElementAddress;
    private int publishAddress;
    private int mAppKeyIndex;
    private boolean credentialFlag;
    //publicationTTL
    private int publishTtl;
    private int publicationSteps;
    private int publicationResolution;
    private int publishRetransmitCount;
    private int publishRetransmitIntervalSteps;
    private int mModelIdentifier;

    public ConfigModelPublicationReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters(){
        LogUtil.i("ConfigModelPublicationReceive parseStatusParameters");
        final byte[] parameters = getParameters();
        // With an empty payload nothing is read and status stays 0.
        if (parameters.length < 1) return;

        status = parameters[0];
        // With only one or two bytes, just status is set.
        if (parameters.length < 3) return;

        // Holds bytes 2 then 1 and is used only for the hex log line at the end; the field below
        // is parsed from bytes 1 and 2 directly.
        final byte[] elementAddress = {parameters[2], parameters[1]};
        mElementAddress = MeshParserUtils.unsignedBytesToInt(parameters[1], parameters[2]);
        // These are short forms without publication data: 5 bytes end in a two-byte model
        // identifier and 7 bytes in a four-byte one. Publish fields stay at their defaults and
        // nothing is logged.
        if (getParameters().length == 5 || getParameters().length == 7) {
            if (getParameters().length == 5) {
                mModelIdentifier = MeshParserUtils.unsignedBytesToInt(parameters[3], parameters[4]);
            } else if (getParameters().length == 7) {
                byte[] modelIdentifierByte = {parameters[3], parameters[4], parameters[5], parameters[6]};
                // Bytes 3 to 6 are read big-endian in the order received, unlike the full form
                // below, which swaps each pair.
                mModelIdentifier = ByteBuffer.wrap(modelIdentifierByte).order(ByteOrder.BIG_ENDIAN).getInt();
            }
            return;
        }
        // Lengths 3, 4, 6, 8 to 11 and 13 are rejected here after logging, while 12 and 14 or more
        // go on.
        if (parameters.length < CONFIG_MODEL_PUBLICATION_STATUS_SIG_MODEL_PDU_LENGTH
                || (parameters.length > CONFIG_MODEL_PUBLICATION_STATUS_SIG_MODEL_PDU_LENGTH
                && parameters.length < CONFIG_MODEL_APP_BIND_STATUS_VENDOR_MODEL_PDU_LENGTH)) {
            LogUtil.e("ConfigModelPublicationReceive 长度");
            return;
        }
        publishAddress = MeshParserUtils.unsignedBytesToInt(parameters[3], parameters[4]);

        // The twelve-bit key index is the low nibble of byte 6 placed above byte 5. For byte 5 =
        // 0x23 and byte 6 = 0x11 the array is {0x01, 0x23}, giving 291, and the high nibble of 1
        // sets the credential flag.
        byte[] appKeyIndexBytes = {(byte)(parameters[6] & 0x0F), parameters[5]};
        // The masked high byte keeps getShort non-negative, so the index runs from 0 to 4095.
        mAppKeyIndex = ByteBuffer.wrap(appKeyIndexBytes).order(ByteOrder.BIG_ENDIAN).getShort();
        // Only a high nibble of exactly 1 gives true; any other value, such as 2, gives false.
        credentialFlag = ((parameters[6] & 0xF0) >> 4) == 1;

        // The byte is read unsigned, so the TTL ranges from 0 to 255.
        publishTtl = parameters[7] & 0xFF;
        // This local byte shadows the field, hence the this. prefix on the two assignments below,
        // and it is this raw byte that the Publish Period log line prints.
        final byte publicationSteps = parameters[8];
        // Steps come from the low six bits and resolution from the top two. For example, 0x45
        // gives steps 5 and resolution 1.
        this.publicationSteps = publicationSteps & 0x3F;
        this.publicationResolution = (publicationSteps >> 6) & 0x03;
        // Count is the low three bits and interval steps the high five. For example, 0x4A gives
        // count 2 and interval 9.
        this.publishRetransmitCount = parameters[9] & 0x07;
        this.publishRetransmitIntervalSteps = (parameters[9] >> 3) & 0x1F;

        if (getParameters().length == CONFIG_MODEL_PUBLICATION_STATUS_SIG_MODEL_PDU_LENGTH) {
            mModelIdentifier = MeshParserUtils.unsignedBytesToInt(parameters[10], parameters[11]);
        } else {
            // The vendor form swaps each byte pair: bytes 10 to 13 of 0x59 0x00 0x01 0x00 become
            // {0x00, 0x59, 0x00, 0x01}, which is read big-endian as 0x00590001.
            final byte[] modelIdentifier = {parameters[11], parameters[10], parameters[13], parameters[12]};
            mModelIdentifier = ByteBuffer.wrap(modelIdentifier).order(ByteOrder.BIG_ENDIAN).getInt();
        }

        // Logging runs only for payloads that passed every check above.
        LogUtil.i("openCode: " + getOpCode());
        LogUtil.i("Status code: " + status);
        LogUtil.i("Element address: " + MeshParserUtils.bytesToHex(elementAddress, false));
        LogUtil.i("Publish Address: " + MeshAddress.formatAddress(publishAddress, false));
        LogUtil.i("App key index: " + MeshParserUtils.bytesToHex(appKeyIndexBytes, false));
        LogUtil.i("Credential Flag: " + credentialFlag);
        LogUtil.i("Publish TTL: " + publishTtl);
        LogUtil.i("Publish Period: " + publicationSteps);
        LogUtil.i("Publish Retransmit Count: " + publishRetransmitCount);
        LogUtil.i("Publish Publish Interval Steps: " + publishRetransmitIntervalSteps);
        LogUtil.i("Model Identifier: " + Integer.toHexString(mModelIdentifier));
    }

    /**
     * Returns the status code of the status message
     */
    public final int getStatus() {
        return status;
    }

    public int getmElementAddress() {
        return mElementAddress;
    }

    public int getmModelIdentifier() {
        return mModelIdentifier;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setmElementAddress(int mElementAddress) {
        this.mElementAddress = mElementAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getmAppKeyIndex() {
        return mAppKeyIndex;
    }

    public void setmAppKeyIndex(int mAppKeyIndex) {
        this.mAppKeyIndex = mAppKeyIndex;
    }

    public boolean isCredentialFlag() {
        return credentialFlag;
    }

    public void setCredentialFlag(boolean credentialFlag) {
        this.credentialFlag = credentialFlag;
    }

    public int getPublishTtl() {
        return publishTtl;
    }

    public void setPublishTtl(int publishTtl) {
        this.publishTtl = publishTtl;
    }

    public int getPublicationSteps() {
        return publicationSteps;
    }

    public void setPublicationSteps(int publicationSteps) {
        this.publicationSteps = publicationSteps;
    }

    public int getPublicationResolution() {
        return publicationResolution;
    }

    public void setPublicationResolution(int publicationResolution) {
        this.publicationResolution = publicationResolution;
    }

    public int getPublishRetransmitCount() {
        return publishRetransmitCount;
    }

    public void setPublishRetransmitCount(int publishRetransmitCount) {
        this.publishRetransmitCount = publishRetransmitCount;
    }

    public int getPublishRetransmitIntervalSteps() {
        return publishRetransmitIntervalSteps;
    }

    public void setPublishRetransmitIntervalSteps(int publishRetransmitIntervalSteps) {
        this.publishRetransmitIntervalSteps = publishRetransmitIntervalSteps;
    }

    public void setmModelIdentifier(int mModelIdentifier) {
        this.mModelIdentifier = mModelIdentifier;
    }
}
