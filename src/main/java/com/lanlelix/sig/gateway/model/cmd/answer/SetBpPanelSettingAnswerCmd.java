/*
 * Holds five integer settings for one element, filled through the constructor and read or replaced
 * through plain getters and setters. It overrides getCmdType from BaseCmd with a fixed value. No
 * field is validated or converted, so callers must pass values already in the range the receiver
 * expects.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetBpPanelSettingAnswerCmd extends BaseCmd {

    /**
     * Arguments map one to one onto the fields in declaration order. Since all are plain ints,
     * passing two of them in the wrong order still compiles and is stored without complaint.
     */
    public SetBpPanelSettingAnswerCmd(int elementAddress,int beepOnOff,int vibrate,int onOffType,int clearTime){
        this.elementAddress = elementAddress;
        this.beepOnOff = beepOnOff;
        this.vibrate = vibrate;
        this.onOffType = onOffType;
        this.clearTime = clearTime;
    }

    private int elementAddress;
    private int beepOnOff;
    private int vibrate;
    private int onOffType;
    private int clearTime;


    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getBeepOnOff() {
        return beepOnOff;
    }

    public void setBeepOnOff(int beepOnOff) {
        this.beepOnOff = beepOnOff;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public int getOnOffType() {
        return onOffType;
    }

    public void setOnOffType(int onOffType) {
        this.onOffType = onOffType;
    }

    public int getClearTime() {
        return clearTime;
    }

    public void setClearTime(int clearTime) {
        this.clearTime = clearTime;
    }

    @Override
    public int getCmdType() {
        return 0xf1;
    }
}
