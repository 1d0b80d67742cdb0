/*
 * Holds five integers and a flag for an answer command. The flag decides the type that getCmdType
 * reports: 0xF1 when set and 0xEB when not. The flag can be changed after construction through
 * setSet.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetLightDaliDetailBankAnswerCmd extends BaseCmd {
    private int mainUicast;
    private int lightIndex;
    private int addr;
    private int bankIndex;
    private int bankBuffIndex;

    /**
     * Read by getCmdType on every call and not fixed at construction.
     */
    private boolean isSet;

    /**
     * For example, constructed with isSet true it reports 0xF1, and after setSet(false) it reports
     * 0xEB.
     */
    @Override
    public int getCmdType() {
        return isSet? 0xF1 : 0xEB;
    }

    /**
     * Five ints come before the flag, so swapping lightIndex, addr, bankIndex or bankBuffIndex
     * still compiles. Follow the signature order.
     */
    public GetLightDaliDetailBankAnswerCmd(int mainUicast, int lightIndex, int addr, int bankIndex, int bankBuffIndex, boolean isSet) {
        this.mainUicast = mainUicast;
        this.lightIndex = lightIndex;
        this.addr = addr;
        this.bankIndex = bankIndex;
        this.bankBuffIndex = bankBuffIndex;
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

    public int getBankIndex() {
        return bankIndex;
    }

    public void setBankIndex(int bankIndex) {
        this.bankIndex = bankIndex;
    }

    public int getBankBuffIndex() {
        return bankBuffIndex;
    }

    public void setBankBuffIndex(int bankBuffIndex) {
        this.bankBuffIndex = bankBuffIndex;
    }

    public boolean isSet() {
        return isSet;
    }

    /**
     * Also switches the reported command type.
     */
    public void setSet(boolean set) {
        isSet = set;
    }
}
