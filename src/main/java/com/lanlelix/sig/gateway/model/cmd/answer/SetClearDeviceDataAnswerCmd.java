/*
 * Carries a single int, mainUicast, set in the constructor and exposed through a getter and
 * setter, under a fixed command type.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetClearDeviceDataAnswerCmd extends BaseCmd {

    public SetClearDeviceDataAnswerCmd(int mainUicast){
        this.mainUicast = mainUicast;
    }

    private int mainUicast;

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    @Override
    public int getCmdType() {
        // Same value that SetBpPanelSettingAnswerCmd returns.
        return 0xf1;
    }
}
