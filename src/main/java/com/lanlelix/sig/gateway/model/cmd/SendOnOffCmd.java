/*
 * Command holding a target roomOrUncaist and an on/off flag, with a fixed command type.
 */
package com.lanlelix.sig.gateway.model.cmd;

public class SendOnOffCmd extends BaseCmd {


    public SendOnOffCmd(int roomOrUncaist, boolean isOn) {
        this.roomOrUncaist = roomOrUncaist;
        this.isOn = isOn;
    }

    private int roomOrUncaist;
    private boolean isOn;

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

    @Override
    public int getCmdType() {
        // 33283 is 0x8203; BaseGatewayCmd copies it into cmdType when it wraps this object.
        return 33283;
    }
}
