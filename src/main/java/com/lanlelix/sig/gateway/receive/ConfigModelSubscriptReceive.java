/*
 * Parses a model subscription status reply as soon as it is built: the constructor hands the mesh
 * message to the base class, then reads its parameters into four fields. Only a 7-byte or 9-byte
 * payload is read; any other length logs an error and leaves every field at its starting value.
 * Callers then read the fields or ask isSuccessful.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

/**
 * 配置模型订阅-状态 (0x801F): status, element address, subscription address and model id, all
 * little-endian.
 */
public final class ConfigModelSubscriptReceive extends BaseReceiveMessage {

    /**
     * The 7-byte form is status (1 byte), element address (2), subscription address (2) and a
     * 2-byte SIG model id. The 9-byte form widens the model id to a 4-byte vendor id.
     */
    private static final int SIG_MODEL_PDU_LENGTH = 7;
    private static final int VENDOR_MODEL_PDU_LENGTH = 9;

    /**
     * -1 means no status was parsed, so a short payload never reads as success.
     */
    private int status = -1;
    private int elementAddress;
    private int subscriptionAddress;
    private int modelIdentifier;

    public ConfigModelSubscriptReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("ConfigModelSubscriptReceive parseStatusParameters");
        final byte[] parameters = getParameters();
        // A rejected length keeps status at -1, so isSuccessful returns false, while the addresses
        // and the model id stay 0.
        if (parameters.length != SIG_MODEL_PDU_LENGTH && parameters.length != VENDOR_MODEL_PDU_LENGTH) {
            LogUtil.e("ConfigModelSubscriptReceive 长度");
            return;
        }
        status = parameters[0] & 0xFF;
        // unsignedBytesToInt takes the low byte first, so bytes 0x01 0x02 give 0x0201.
        elementAddress = MeshParserUtils.unsignedBytesToInt(parameters[1], parameters[2]);
        subscriptionAddress = MeshParserUtils.unsignedBytesToInt(parameters[3], parameters[4]);
        if (parameters.length == SIG_MODEL_PDU_LENGTH) {
            modelIdentifier = MeshParserUtils.unsignedBytesToInt(parameters[5], parameters[6]);
        } else {
            // Company id then model id, as ConfigModelPublicationReceive reads the vendor form.
            final byte[] modelIdentifierBytes = {parameters[6], parameters[5], parameters[8], parameters[7]};
            // Bytes 34 12 01 00 at indexes 5 to 8 become the array 12 34 00 01, which reads
            // big-endian as 0x12340001: company id in the upper half, model id in the lower.
            modelIdentifier = ByteBuffer.wrap(modelIdentifierBytes).order(ByteOrder.BIG_ENDIAN).getInt();
        }
        LogUtil.i("Status code: " + status + " Element address: " + Integer.toHexString(elementAddress)
                + " Subscription address: " + Integer.toHexString(subscriptionAddress)
                + " Model Identifier: " + Integer.toHexString(modelIdentifier));
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return status == 0;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public int getSubscriptionAddress() {
        return subscriptionAddress;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }
}
