/*
 * Holds a target address and two time pairs, one for on and one for off. Each pair is split into a
 * unit and a step count, and all are set together in the constructor.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetDefaultTransitionGlobalAnswerCmd extends BaseCmd {
    private int mainUicast;

    private int onTimeUnit;

    private int onTimeStep;

    private int offTimeUnit;

    private int offTimeStep;

    /**
     * Argument order is address, on unit, on step, off unit, off step. Each is stored unchanged,
     * with no check on its range or on how unit and step combine.
     */
    public SetDefaultTransitionGlobalAnswerCmd(int mainUicast,int onTimeUnit,int onTimeStep,int offTimeUnit,int offTimeStep){
        this.mainUicast = mainUicast;
        this.onTimeUnit = onTimeUnit;
        this.onTimeStep = onTimeStep;
        this.offTimeUnit = offTimeUnit;
        this.offTimeStep = offTimeStep;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getOnTimeUnit() {
        return onTimeUnit;
    }

    public void setOnTimeUnit(int onTimeUnit) {
        this.onTimeUnit = onTimeUnit;
    }

    public int getOnTimeStep() {
        return onTimeStep;
    }

    public void setOnTimeStep(int onTimeStep) {
        this.onTimeStep = onTimeStep;
    }

    public int getOffTimeUnit() {
        return offTimeUnit;
    }

    public void setOffTimeUnit(int offTimeUnit) {
        this.offTimeUnit = offTimeUnit;
    }

    public int getOffTimeStep() {
        return offTimeStep;
    }

    public void setOffTimeStep(int offTimeStep) {
        this.offTimeStep = offTimeStep;
    }

    @Override
    public int getCmdType() {
        return 0xC8;
    }
}
