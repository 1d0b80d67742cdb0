/*
 * Holds one integer for an answer command and reports the fixed type 0x00C4.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetAutoClearAnswerCmd extends BaseCmd {
    private int roomOrUncaist;

    public SetAutoClearAnswerCmd(int roomOrUncaist) {
        this.roomOrUncaist = roomOrUncaist;
    }

    public int getRoomOrUncaist() {
        return roomOrUncaist;
    }

    public void setRoomOrUncaist(int roomOrUncaist) {
        this.roomOrUncaist = roomOrUncaist;
    }

    /**
     * Fixed, and independent of roomOrUncaist.
     */
    @Override
    public int getCmdType() {
        return 0x00C4;
    }
}
