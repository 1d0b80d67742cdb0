/*
 * Holds the answer to a scheduling request for the clock-function model: a light address and raw
 * parameter bytes. The fixed type code is 220.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * 时钟功能模型的响应指令
 */
public class SetSchedulingAnswerCmd extends BaseCmd {
    private int lightAddress;
    /**
     * Held by reference with no length check. null or an empty array is stored and returned
     * unchanged.
     */
    private byte[] param;

    public SetSchedulingAnswerCmd(int lightAddress, byte[] param) {
        this.lightAddress = lightAddress;
        this.param = param;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public byte[] getParam() {
        return param;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    @Override
    public int getCmdType() {
        return 220;
    }
}
