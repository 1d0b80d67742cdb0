/*
 * Holds a target integer and an on/off flag for an answer command with the fixed type 0x8202.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SendOnOffAnswerCmd extends  BaseCmd{
    private int roomOrUncaist;
    /**
     * Unlike the isSet flags in other answer classes, this flag does not change getCmdType.
     */
    private boolean isOn;

    public SendOnOffAnswerCmd(int roomOrUncaist, boolean isOn) {
        this.roomOrUncaist = roomOrUncaist;
        this.isOn = isOn;
    }

    public int getRoomOrUncaist() {
        return roomOrUncaist;
    }

    public void setRoomOrUncaist(int roomOrUncaist) {
        this.roomOrUncaist = roomOrUncaist;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    /**
     * Returns 0x8202 whether isOn is true or false.
     */
    @Override
    public int getCmdType() {
        return 0x8202;
    }
}
