/*
 * Decodes a model-publication status reply whose layout depends on payload length. It starts with
 * a status byte and an element address, followed by either a model identifier alone or a publish
 * address and then a model identifier. Parsing happens once in the constructor and ends with a log
 * line showing the raw hex and the decoded values. The element address and model identifier each
 * have two getter/setter pairs that share one field.
 */
package com.lanlelix.sig.gateway.receive;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigModelPublicationByCustomOpCodeReceive extends BaseReceiveMessage {
    private int status;
    private int mElementAddress;
    private int mModelIdentifier;

    /**
     * Set only when the payload has at least seven bytes. Otherwise it stays 0.
     */
    private int publishAddress;

    public ConfigModelPublicationByCustomOpCodeReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("ConfigModelPublicationByCustomOpCodeReceive parseStatusParameters");

        if (getParameters().length < 1) {
            return;
        }
        // Status is sign-extended. With fewer than five bytes only status is set, and the other
        // fields stay 0.
        status = getParameters()[0];
        if (getParameters().length < 5) {
            return;
        }
        // This byte-swapped copy of bytes 1-2 is used only for the log output below.
        final byte[] elementAddress = new byte[2];
        elementAddress[0] = getParameters()[2];
        elementAddress[1] = getParameters()[1];

        // The element address always comes from bytes 1 and 2, through
        // MeshParserUtils.unsignedBytesToInt, whatever the total length.
        mElementAddress = MeshParserUtils.unsignedBytesToInt(getParameters()[1], getParameters()[2]);
        // With five bytes, the model id comes from bytes 3-4. With seven or more, the publish
        // address comes from bytes 3-4 and the model id from bytes 5-6, and extra bytes are
        // ignored. A six-byte payload matches neither case, so it sets status and element address
        // but leaves the model id and publish address at 0.
        if(getParameters().length == 5){
            mModelIdentifier = MeshParserUtils.unsignedBytesToInt(getParameters()[3], getParameters()[4]);
        }else if(getParameters().length >= 7){
            publishAddress = MeshParserUtils.unsignedBytesToInt(getParameters()[3], getParameters()[4]);
            mModelIdentifier = MeshParserUtils.unsignedBytesToInt(getParameters()[5], getParameters()[6]);
        }
        LogUtils.i("ConfigModelPublicationByCustomOpCodeReceive",
                "lenght:" + getParameters().length,
                "hex: " + ConvertUtils.bytes2HexString(getParameters()),
                "openCode: " + getOpCode(),
                "Status code: " + status,
                "Element address: " + MeshParserUtils.bytesToHex(elementAddress, false),
                "Model Identifier: " + Integer.toHexString(mModelIdentifier));
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public void setElementAddress(int mElementAddress) {
        this.mElementAddress = mElementAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public void setModelIdentifier(int mModelIdentifier) {
        this.mModelIdentifier = mModelIdentifier;
    }


    public int getmElementAddress() {
        return mElementAddress;
    }

    public void setmElementAddress(int mElementAddress) {
        this.mElementAddress = mElementAddress;
    }

    public int getmModelIdentifier() {
        return mModelIdentifier;
    }

    public void setmModelIdentifier(int mModelIdentifier) {
        this.mModelIdentifier = mModelIdentifier;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }
}
