/*
 * Holds a light element address with maximum and minimum lightness values, set in the constructor
 * and changeable through setters.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetMinMaxLightnessAnswerCmd extends BaseCmd {

    private int lightElement;
    private int maxLightness;
    private int minLightness;

    /**
     * Maximum comes before minimum in the parameter list, and nothing enforces that the minimum
     * stays at or below the maximum.
     */
    public SetMinMaxLightnessAnswerCmd(int lightElement,int maxLightness,int minLightness){
        this.lightElement = lightElement;
        this.maxLightness = maxLightness;
        this.minLightness = minLightness;
    }

    public int getLightElement() {
        return lightElement;
    }

    public void setLightElement(int lightElement) {
        this.lightElement = lightElement;
    }

    public int getMaxLightness() {
        return maxLightness;
    }

    public void setMaxLightness(int maxLightness) {
        this.maxLightness = maxLightness;
    }

    public int getMinLightness() {
        return minLightness;
    }

    public void setMinLightness(int minLightness) {
        this.minLightness = minLightness;
    }

    @Override
    public int getCmdType() {
        // Wider than one byte, like the value in SetPowerOnAnswerCmd.
        return 0x825B;
    }
}
