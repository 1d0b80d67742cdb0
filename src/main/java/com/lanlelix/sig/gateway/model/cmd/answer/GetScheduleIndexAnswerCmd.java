/*
 * Holds a light address for an answer command and reports the fixed type 0x00D9.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetScheduleIndexAnswerCmd extends BaseCmd {
    private int lightAddress;

    public GetScheduleIndexAnswerCmd(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    /**
     * Differs from GetSchedulingAnswerCmd, which returns 0x00DB.
     */
    @Override
    public int getCmdType() {
        return 0x00D9;
    }
}
