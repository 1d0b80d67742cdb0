/*
 * Holds a light address and two integer settings, light and cct, for an answer command with the
 * fixed type 0x8269.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class LightCtlDefaultSetAnswerCmd extends BaseCmd {
    private int lightUicast;
    private int light;
    private int cct;

    /**
     * No range checks are made, so any int is kept as given. Argument order is address, then
     * light, then cct.
     */
    public LightCtlDefaultSetAnswerCmd(int lightUicast, int light, int cct) {
        this.lightUicast = lightUicast;
        this.light = light;
        this.cct = cct;
    }

    public int getLightUicast() {
        return lightUicast;
    }

    public void setLightUicast(int lightUicast) {
        this.lightUicast = lightUicast;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getCct() {
        return cct;
    }

    public void setCct(int cct) {
        this.cct = cct;
    }

    /**
     * Not affected by light or cct.
     */
    @Override
    public int getCmdType() {
        return 0x8269;
    }
}
