/*
 * Holds one integer for an answer command and reports the fixed type 0xEB.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetDeviceCompileTimeAnswerCmd extends BaseCmd {
    private int mainUicast;

    public GetDeviceCompileTimeAnswerCmd(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }
    /**
     * 0xEB is also returned by other answer classes here, so the type alone does not identify this
     * class.
     */
    @Override
    public int getCmdType() {
        return 0xEB;
    }
}
