/*
 * Holds an element address for an answer command and reports the fixed type 0x8230.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetSensorDescriptorAnswerCmd extends BaseCmd {
    private int elementAddress;

    public GetSensorDescriptorAnswerCmd(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    /**
     * One below the 0x8231 of GetSensorAnswerCmd, so the two classes are told apart only by this
     * constant.
     */
    @Override
    public int getCmdType() {
        return 0x8230;
    }
}
