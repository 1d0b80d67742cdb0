/*
 * Holds the answer to a request that makes an element subscribe to a publisher address. It uses
 * the same mainAddress, elementAddress, modelIdentifier and parameters layout as
 * SetPublicationAddressAnswerCmd, with publisherAddress in place of the publish address and the
 * interval fields. All values come from the constructor and can be replaced without checks through
 * the setters. The fixed type code is 32795.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * 指定Element中订阅的publisher Address
 */
public class SetSubscriptionAnswerCmd extends BaseCmd {
    private int mainAddress;
    private int elementAddress;
    /**
     * The address the element subscribes to. It is stored as any int, with no range check.
     */
    private int publisherAddress;
    private int modelIdentifier;
    /**
     * Held by reference, so the getter returns the caller's own array and null passes through.
     */
    private byte[] parameters;

    public SetSubscriptionAnswerCmd(int mainAddress, int elementAddress, int publisherAddress, int modelIdentifier, byte[] parameters) {
        this.mainAddress = mainAddress;
        this.elementAddress = elementAddress;
        this.publisherAddress = publisherAddress;
        this.modelIdentifier = modelIdentifier;
        this.parameters = parameters;
    }

    public int getMainAddress() {
        return mainAddress;
    }

    public void setMainAddress(int mainAddress) {
        this.mainAddress = mainAddress;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getPublisherAddress() {
        return publisherAddress;
    }

    public void setPublisherAddress(int publisherAddress) {
        this.publisherAddress = publisherAddress;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public void setParameters(byte[] parameters) {
        this.parameters = parameters;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }

    public void setModelIdentifier(int modelIdentifier) {
        this.modelIdentifier = modelIdentifier;
    }

    /**
     * A constant that the subscription fields never alter.
     */
    @Override
    public int getCmdType() {
        return 32795;
    }
}
