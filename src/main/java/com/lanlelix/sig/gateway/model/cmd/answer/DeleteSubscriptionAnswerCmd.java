/*
 * Holds three integer addresses, a byte array and a model identifier for an answer command. The
 * constructor or the setters fill them, and getCmdType reports 0x801C.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class DeleteSubscriptionAnswerCmd extends BaseCmd {
    private int mainAddress;
    private int elementAddress;
    private int publisherAddress;
    private byte[] parameters;
    private int modelIdentifier;

    /**
     * All arguments except the fourth are plain ints, so passing mainAddress, elementAddress,
     * publisherAddress or modelIdentifier in the wrong order still compiles. Keep the order of the
     * signature.
     */
    public DeleteSubscriptionAnswerCmd(int mainAddress, int elementAddress, int publisherAddress, byte[] parameters, int modelIdentifier) {
        this.mainAddress = mainAddress;
        this.elementAddress = elementAddress;
        this.publisherAddress = publisherAddress;
        // Stored by reference, not copied, so edits the caller makes to this array later show
        // through getParameters. Null passes unchecked.
        this.parameters = parameters;
        this.modelIdentifier = modelIdentifier;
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
     * Fixed, and not affected by any field.
     */
    @Override
    public int getCmdType() {
        return 0x801C;
    }
}
