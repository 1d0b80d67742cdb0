/*
 * Holds one integer for an answer command and reports the fixed type 0x00F1.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SendIdentifyAnswerCmd extends BaseCmd {
    private int mainUicast;
    public SendIdentifyAnswerCmd(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }
    /**
     * Shared with the EnOcean and SetBp answer classes, so the type alone does not identify this
     * class.
     */
    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
