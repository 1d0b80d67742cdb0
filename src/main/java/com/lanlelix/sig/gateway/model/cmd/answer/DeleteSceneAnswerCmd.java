/*
 * Holds two integers and a byte array for an answer command whose type is the fixed value 0x829E.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class DeleteSceneAnswerCmd extends BaseCmd {
    private int address;
    private int sceneId;
    private byte[] param;

    /**
     * The param array is kept by reference, so the caller and this object share one array, and
     * null is stored as given.
     */
    public DeleteSceneAnswerCmd(int address, int sceneId, byte[] param) {
        this.address = address;
        this.sceneId = sceneId;
        this.param = param;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public byte[] getParam() {
        return param;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    /**
     * The type value does not change with address, sceneId or param.
     */
    @Override
    public int getCmdType() {
        return 0x829E;
    }
}
