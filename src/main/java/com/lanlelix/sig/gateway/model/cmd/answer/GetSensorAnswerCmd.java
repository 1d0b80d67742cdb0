/*
 * Holds an element address for an answer command and reports the fixed type 0x8231.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetSensorAnswerCmd extends BaseCmd {
    private int elementAddress;

    public GetSensorAnswerCmd(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    /**
     * One above the 0x8230 of GetSensorDescriptorAnswerCmd, so take care not to mix up the two
     * constants.
     */
    @Override
    public int getCmdType() {
        return 0x8231;
    }
}
