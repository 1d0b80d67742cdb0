/*
 * Holds the answer to a set-push-IO-type request: an element address and a function value. The
 * constructor sets both, setters can replace them, and the fixed type code is 238.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetPushIoTypeAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int function;

    public SetPushIoTypeAnswerCmd(int elementAddress, int function) {
        this.elementAddress = elementAddress;
        this.function = function;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }

    /**
     * Returns 238, which is the same value that SetPushSettingAnswerCmd returns.
     */
    @Override
    public int getCmdType() {
        return 238;
    }
}
