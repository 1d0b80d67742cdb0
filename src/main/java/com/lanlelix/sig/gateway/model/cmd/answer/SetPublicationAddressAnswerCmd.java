/*
 * Carries the answer to a set-publication request as a plain mutable holder. The constructor fills
 * every field in one call, and the getters and setters read or replace each field without any
 * check. getCmdType overrides the BaseCmd method and tags every instance with the fixed code 204,
 * whatever the field values are.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * 配置发布地址的响应指令
 */
public class SetPublicationAddressAnswerCmd extends BaseCmd {
    private int mainAddress;
    private int elementAddress;
    /**
     * Per the constructor's doc, this is the step count of the publication interval, and
     * publicationResolution is the unit it counts in. Both are kept raw and never multiplied here,
     * so any int, including zero or a negative value, is stored as given.
     */
    private int publicationSteps;
    private int publicationResolution;
    private int publishAddress;
    private int modelIdentifier;
    /**
     * Held by reference. The constructor, the getter and the setter all pass the same array
     * object, so changes a caller makes to the returned array show up in this command. null is
     * accepted and passed back unchanged.
     */
    private byte[] parameters;

    /**
     * @param mainAddress            主机地址
     * @param elementAddress         Element本身的地址
     * @param publicationSteps       发布间隔单位时间积
     * @param publicationResolution  发布间隔单位时间
     * @param publishAddress         要发布到的地址
     * @param modelIdentifier        模型标识
     * @param parameters             参数
     */
    public SetPublicationAddressAnswerCmd(int mainAddress, int elementAddress, int publicationSteps, int publicationResolution, int publishAddress, int modelIdentifier, byte[] parameters) {
        this.mainAddress = mainAddress;
        this.elementAddress = elementAddress;
        this.publicationSteps = publicationSteps;
        this.publicationResolution = publicationResolution;
        this.publishAddress = publishAddress;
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

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getModelIdentifier() {
        return modelIdentifier;
    }

    public void setModelIdentifier(int modelIdentifier) {
        this.modelIdentifier = modelIdentifier;
    }

    public byte[] getParameters() {
        return parameters;
    }

    public void setParameters(byte[] parameters) {
        this.parameters = parameters;
    }

    /**
     * This is a constant and is not derived from any field. Calling the setters never changes the
     * type code this object reports.
     */
    @Override
    public int getCmdType() {
        return 204;
    }
}
