/*
 * Carries one address plus four groups of three ints, labelled A0, A1, B0 and B1. Each group holds
 * single, press and pushIndex values. All thirteen values come in through one constructor, and
 * each has its own getter and setter. Nothing links the groups or checks their values, and
 * getCmdType returns the same constant as several sibling classes.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetEnOceanSinglePressAnswerCmd extends BaseCmd {
    private int mainUicast;

    /**
     * Fields come in triples per label. Adding a label means adding a new triple of fields,
     * constructor parameters and accessors.
     */
    private int singleA0;

    private int pressA0;

    private int pushIndexA0;

    private int singleA1;

    private int pressA1;

    private int pushIndexA1;

    private int singleB0;

    private int pressB0;

    private int pushIndexB0;

    private int singleB1;

    private int pressB1;

    private int pushIndexB1;

    /**
     * The thirteen parameters follow the field order: mainUicast first, then single, press and
     * pushIndex for A0, A1, B0 and B1 in turn. Because every parameter is an int, a misplaced
     * argument compiles and is stored silently.
     */
    public SetEnOceanSinglePressAnswerCmd(int mainUicast,int singleA0,int pressA0,int pushIndexA0,int singleA1,int pressA1,int pushIndexA1,int singleB0,int pressB0,int pushIndexB0,int singleB1,int pressB1,int pushIndexB1){
        this.mainUicast = mainUicast;
        this.singleA0 = singleA0;
        this.pressA0 = pressA0;
        this.pushIndexA0 = pushIndexA0;
        this.singleA1 = singleA1;
        this.pressA1 = pressA1;
        this.pushIndexA1 = pushIndexA1;
        this.singleB0 = singleB0;
        this.pressB0 = pressB0;
        this.pushIndexB0 = pushIndexB0;
        this.singleB1 = singleB1;
        this.pressB1 = pressB1;
        this.pushIndexB1 = pushIndexB1;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getSingleA0() {
        return singleA0;
    }

    public void setSingleA0(int singleA0) {
        this.singleA0 = singleA0;
    }

    public int getPressA0() {
        return pressA0;
    }

    public void setPressA0(int pressA0) {
        this.pressA0 = pressA0;
    }

    public int getPushIndexA0() {
        return pushIndexA0;
    }

    public void setPushIndexA0(int pushIndexA0) {
        this.pushIndexA0 = pushIndexA0;
    }

    public int getSingleA1() {
        return singleA1;
    }

    public void setSingleA1(int singleA1) {
        this.singleA1 = singleA1;
    }

    public int getPressA1() {
        return pressA1;
    }

    public void setPressA1(int pressA1) {
        this.pressA1 = pressA1;
    }

    public int getPushIndexA1() {
        return pushIndexA1;
    }

    public void setPushIndexA1(int pushIndexA1) {
        this.pushIndexA1 = pushIndexA1;
    }

    public int getSingleB0() {
        return singleB0;
    }

    public void setSingleB0(int singleB0) {
        this.singleB0 = singleB0;
    }

    public int getPressB0() {
        return pressB0;
    }

    public void setPressB0(int pressB0) {
        this.pressB0 = pressB0;
    }

    public int getPushIndexB0() {
        return pushIndexB0;
    }

    public void setPushIndexB0(int pushIndexB0) {
        this.pushIndexB0 = pushIndexB0;
    }

    public int getSingleB1() {
        return singleB1;
    }

    public void setSingleB1(int singleB1) {
        this.singleB1 = singleB1;
    }

    public int getPressB1() {
        return pressB1;
    }

    public void setPressB1(int pressB1) {
        this.pressB1 = pressB1;
    }

    public int getPushIndexB1() {
        return pushIndexB1;
    }

    public void setPushIndexB1(int pushIndexB1) {
        this.pushIndexB1 = pushIndexB1;
    }

    @Override
    public int getCmdType() {
        // Shared with SetBpPanelSettingAnswerCmd, SetClearDeviceDataAnswerCmd, SetIsLineAnswerCmd
        // and SetLoadTypeAnswerCmd. Code that needs to know which of these it holds must look
        // beyond this value.
        return 0xf1;
    }
}
