/*
 * Collects seven ints describing a load setting for one light: address, product version, product
 * type, a type value, a standardDaliDim value, a relay type and a light index. They are set
 * together in the constructor, and each has a getter and setter. getCmdType returns a constant
 * shared with other classes in this package.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetLoadTypeAnswerCmd extends BaseCmd {
    private int mainUicast;

    private int productVersion;

    private int productType;

    /**
     * Separate from productType; the two are plain ints set independently.
     */
    private int type;

    private int standardDaliDim;

    private int relayType;

    private int lightIndex;

    /**
     * Parameters are stored in the order given, with no checks. The accessors below list relayType
     * first, unlike the constructor and the field order; this ordering has no effect on behaviour.
     */
    public SetLoadTypeAnswerCmd(int mainUicast,int productVersion,int productType,int type,int standardDaliDim,int relayType,int lightIndex){
        this.mainUicast = mainUicast;
        this.productVersion = productVersion;
        this.productType = productType;
        this.type = type;
        this.standardDaliDim = standardDaliDim;
        this.relayType = relayType;
        this.lightIndex = lightIndex;
    }

    public int getRelayType() {
        return relayType;
    }

    public void setRelayType(int relayType) {
        this.relayType = relayType;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(int productVersion) {
        this.productVersion = productVersion;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStandardDaliDim() {
        return standardDaliDim;
    }

    public void setStandardDaliDim(int standardDaliDim) {
        this.standardDaliDim = standardDaliDim;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    @Override
    public int getCmdType() {
        return 0xf1;
    }
}
