/*
 * Holds three integers and a flag for an answer command. The flag picks which of two command types
 * getCmdType reports.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetDaliContentListAnswerCmd extends BaseCmd {
    private int mainUicast;
    private int lightIndex;
    private int addr;

    /**
     * Selects the reported type. true gives 0xF1 and false gives 0xEB.
     */
    private boolean isSet;

    /**
     * Read on each call, so the result follows the current flag. For example, built with isSet
     * false it reports 0xEB, and after setSet(true) it reports 0xF1.
     */
    @Override
    public int getCmdType() {
        return isSet? 0xF1 : 0xEB;
    }

    public GetDaliContentListAnswerCmd(int mainUicast, int lightIndex, int addr, boolean isSet) {
        this.mainUicast = mainUicast;
        this.lightIndex = lightIndex;
        this.addr = addr;
        this.isSet = isSet;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public boolean isSet() {
        return isSet;
    }

    /**
     * Changing the flag here also changes what getCmdType returns.
     */
    public void setSet(boolean set) {
        isSet = set;
    }
}
