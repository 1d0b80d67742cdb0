/*
 * Holds three integers for an answer command, filled by the constructor and changeable through
 * setters, and reports a fixed command type that does not depend on them.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class ActivateEnOceanAnswerCmd extends BaseCmd {
    private int mainUicast;
    private int index;
    private int ctrl;

    public ActivateEnOceanAnswerCmd(int mainUicast, int index, int ctrl) {
        this.mainUicast = mainUicast;
        this.index = index;
        this.ctrl = ctrl;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Returns 0x00F1 whatever the fields hold; four other answer classes here return the same
     * value, so the type alone does not tell them apart.
     */
    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
