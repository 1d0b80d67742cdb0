/*
 * Holds two integers for an answer command and reports the fixed type 0xEB.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetLightDaliListAnswerCmd extends BaseCmd {
    private int mainUicast;
    private int lightIndex;

    public GetLightDaliListAnswerCmd(int mainUicast, int lightIndex) {
        this.mainUicast = mainUicast;
        this.lightIndex = lightIndex;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    /**
     * The same value as several other answer classes, including the flag-driven ones when their
     * flag is false.
     */
    @Override
    public int getCmdType() {
        return 0xEB;
    }
}
