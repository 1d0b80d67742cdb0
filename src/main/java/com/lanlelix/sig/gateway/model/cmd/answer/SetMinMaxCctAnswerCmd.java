/*
 * Immutable answer bean that pairs a light element address with a maximum and a minimum CCT. The
 * constructor sets all three once, and the getters only read them back.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetMinMaxCctAnswerCmd extends BaseCmd {

    private int lightElement;
    private int maxCct;
    private int minCct;

    /**
     * The maximum comes before the minimum, as in SetMinMaxLightnessAnswerCmd. Both are kelvin.
     */
    public SetMinMaxCctAnswerCmd(int lightElement, int maxCct, int minCct) {
        this.lightElement = lightElement;
        this.maxCct = maxCct;
        this.minCct = minCct;
    }

    public int getLightElement() {
        return lightElement;
    }

    public int getMaxCct() {
        return maxCct;
    }

    public int getMinCct() {
        return minCct;
    }

    /**
     * Every instance reports the same opcode, 0x826B, whatever values it carries.
     */
    @Override
    public int getCmdType() {
        return 0x826B;
    }
}
