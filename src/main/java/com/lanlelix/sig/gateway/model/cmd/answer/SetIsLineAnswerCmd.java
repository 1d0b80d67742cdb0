/*
 * Holds three ints, a target address, an isLine value and a light index. They are set together in
 * the constructor and have matching getters and setters.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetIsLineAnswerCmd extends BaseCmd {

    private int mainUicast;

    /**
     * Kept as an int rather than a boolean, so any value can be stored; what counts as set is left
     * to whoever reads it.
     */
    private int isLine;

    private int lightIndex;

    public SetIsLineAnswerCmd(int mainUicast,int isLine,int lightIndex){
        this.mainUicast = mainUicast;
        this.isLine = isLine;
        this.lightIndex = lightIndex;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public int getIsLine() {
        return isLine;
    }

    public void setIsLine(int isLine) {
        this.isLine = isLine;
    }

    public int getLightIndex() {
        return lightIndex;
    }

    public void setLightIndex(int lightIndex) {
        this.lightIndex = lightIndex;
    }

    @Override
    public int getCmdType() {
        return 0xf1;
    }
}
