/*
 * Carries an integer and two byte arrays for an answer command, with getCmdType reporting the
 * fixed value 0x00F1.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class AddEnOceanAnswerCmd extends BaseCmd {
    private int mainUicast;
    private byte[] macArray;
    private byte[] keyArray;

    /**
     * Both arrays are kept by reference and not copied, so later edits to the caller's arrays show
     * through the getters. Null is stored as given, with no check.
     */
    public AddEnOceanAnswerCmd(int mainUicast, byte[] macArray, byte[] keyArray) {
        this.mainUicast = mainUicast;
        this.macArray = macArray;
        this.keyArray = keyArray;
    }

    public int getMainUicast() {
        return mainUicast;
    }

    public void setMainUicast(int mainUicast) {
        this.mainUicast = mainUicast;
    }

    public byte[] getMacArray() {
        return macArray;
    }

    public void setMacArray(byte[] macArray) {
        this.macArray = macArray;
    }

    public byte[] getKeyArray() {
        return keyArray;
    }

    public void setKeyArray(byte[] keyArray) {
        this.keyArray = keyArray;
    }

    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
