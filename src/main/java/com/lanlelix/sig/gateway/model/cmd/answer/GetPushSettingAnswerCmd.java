/*
 * Holds an element address and the integer pspid for an answer command with the fixed type 0x00ED.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetPushSettingAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int pspid;

    public GetPushSettingAnswerCmd(int elementAddress, int pspid) {
        this.elementAddress = elementAddress;
        this.pspid = pspid;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getPspid() {
        return pspid;
    }

    public void setPspid(int pspid) {
        this.pspid = pspid;
    }

    /**
     * Fixed. Neither elementAddress nor pspid changes it.
     */
    @Override
    public int getCmdType() {
        return 0x00ED;
    }
}
