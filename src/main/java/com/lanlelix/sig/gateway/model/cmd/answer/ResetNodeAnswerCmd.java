/*
 * Holds one integer for an answer command and reports the fixed type 0x8049.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class ResetNodeAnswerCmd extends BaseCmd {
    private int mainUicast;

    public ResetNodeAnswerCmd(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    /**
     * Fixed, and independent of mainUicast.
     */
    @Override
    public int getCmdType() {
        return 0x8049;
    }
}
