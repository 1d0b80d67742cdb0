/*
 * Holds a light address and a schedule index for an answer command with the fixed type 0x00DB.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetSchedulingAnswerCmd extends BaseCmd {
    private int lightAddress;
    private int scheduleIndex;

    public GetSchedulingAnswerCmd(int lightAddress, int scheduleIndex) {
        this.lightAddress = lightAddress;
        this.scheduleIndex = scheduleIndex;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public int getScheduleIndex() {
        return scheduleIndex;
    }

    public void setScheduleIndex(int scheduleIndex) {
        this.scheduleIndex = scheduleIndex;
    }

    /**
     * Differs from GetScheduleIndexAnswerCmd, which returns 0x00D9. scheduleIndex does not affect
     * the value.
     */
    @Override
    public int getCmdType() {
        return 0x00DB;
    }
}
