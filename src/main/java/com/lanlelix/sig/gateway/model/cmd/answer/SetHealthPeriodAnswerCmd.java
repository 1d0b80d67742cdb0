/*
 * Pairs an element address with a fastNum count. Both are set in the constructor and exposed
 * through getters and setters, under a fixed command type.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetHealthPeriodAnswerCmd extends BaseCmd {
    /**
     * Values are stored as given; a zero or negative fastNum is accepted.
     */
    public SetHealthPeriodAnswerCmd(int elementAddress,int fastNum) {
        this.elementAddress = elementAddress;
        this.fastNum = fastNum;
    }

    private int elementAddress;
    private int fastNum;

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getFastNum() {
        return fastNum;
    }

    public void setFastNum(int fastNum) {
        this.fastNum = fastNum;
    }

    @Override
    public int getCmdType() {
        return 0x55;
    }
}
