/*
 * Carries a light address, an on-power-up mode, a power-on scene id and a version. All are set in
 * the constructor and can be changed through setters.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetPowerOnAnswerCmd extends BaseCmd {
    //灯Id
    private int lightUicast;

    //ON模式
    private int onPowerUp;

    //ScenesId
    private int powerOnSceneId;

    //Version
    private int version;

    /**
     * All four values are stored independently; nothing ties powerOnSceneId to onPowerUp or checks
     * version.
     */
    public SetPowerOnAnswerCmd(int lightUicast,int onPowerUp,int powerOnSceneId,int version){
        this.lightUicast = lightUicast;
        this.onPowerUp = onPowerUp;
        this.powerOnSceneId = powerOnSceneId;
        this.version = version;
    }

    public int getLightUicast() {
        return lightUicast;
    }

    public void setLightUicast(int lightUicast) {
        this.lightUicast = lightUicast;
    }

    public int getOnPowerUp() {
        return onPowerUp;
    }

    public void setOnPowerUp(int onPowerUp) {
        this.onPowerUp = onPowerUp;
    }

    public int getPowerOnSceneId() {
        return powerOnSceneId;
    }

    public void setPowerOnSceneId(int powerOnSceneId) {
        this.powerOnSceneId = powerOnSceneId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int getCmdType() {
        // Two-byte constant above 0xFF, like the one in SetMinMaxLightnessAnswerCmd.
        return 0x8213;
    }
}
