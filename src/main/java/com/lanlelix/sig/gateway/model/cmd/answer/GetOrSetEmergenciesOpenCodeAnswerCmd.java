/*
 * Holds an address, two integer codes and a byte array for an answer command. Unlike most answer
 * classes, its type is not a constant. getCmdType returns the bigOpenCode field, so the caller
 * decides the type at construction or through setBigOpenCode.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetOrSetEmergenciesOpenCodeAnswerCmd extends BaseCmd {
    private int elementAddress;
    /**
     * Serves both as data and as the value getCmdType reports.
     */
    private int bigOpenCode;
    private int openCode;
    private byte[] secondParam;

    /**
     * For example, built with bigOpenCode 0x8231 it reports 0x8231. openCode plays no part in the
     * result.
     */
    @Override
    public int getCmdType() {
        return bigOpenCode;
    }

    public GetOrSetEmergenciesOpenCodeAnswerCmd(int elementAddress, int bigOpenCode, int openCode, byte[] secondParam) {
        this.elementAddress = elementAddress;
        this.bigOpenCode = bigOpenCode;
        this.openCode = openCode;
        // Kept by reference and not copied. Null is stored as given.
        this.secondParam = secondParam;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getBigOpenCode() {
        return bigOpenCode;
    }

    /**
     * Changing this changes the reported command type as well.
     */
    public void setBigOpenCode(int bigOpenCode) {
        this.bigOpenCode = bigOpenCode;
    }

    public int getOpenCode() {
        return openCode;
    }

    public void setOpenCode(int openCode) {
        this.openCode = openCode;
    }

    public byte[] getSecondParam() {
        return secondParam;
    }

    public void setSecondParam(byte[] secondParam) {
        this.secondParam = secondParam;
    }
}
