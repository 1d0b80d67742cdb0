/*
 * Holds an address, a function value, an end action, an auto time and a scenesId, all fixed at
 * construction.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetOutManualModeAnswerCmd extends BaseCmd {

    private int mainUicast;

    private int function;

    private int endAction;

    private int autoTime;

    private int scenesId;

    /**
     * There are no setters, so once built the five values cannot change; to alter one, create a
     * new instance.
     */
    public SetOutManualModeAnswerCmd(int mainUicast,int function,int endAction,int autoTime,int scenesId){
        this.mainUicast = mainUicast;
        this.function = function;
        this.endAction = endAction;
        this.autoTime = autoTime;
        this.scenesId = scenesId;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public int getFunction() {
        return function;
    }

    public int getEndAction() {
        return endAction;
    }

    public int getAutoTime() {
        return autoTime;
    }

    public int getScenesId() {
        return scenesId;
    }

    @Override
    public int getCmdType() {
        return 0xC1;
    }

}
