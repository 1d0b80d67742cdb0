/*
 * Holds an element address and three integer settings for an answer command. The reported type is
 * the fixed value 0x00F1, which other answer classes also return.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetBpCctSettingAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int ctrl;
    private int level;
    private int levelDtt;

    /**
     * Four positional ints with no checks, so swapping ctrl, level and levelDtt still compiles and
     * keeps wrong values. Follow the signature order.
     */
    public SetBpCctSettingAnswerCmd(int elementAddress, int ctrl, int level, int levelDtt) {
        this.elementAddress = elementAddress;
        this.ctrl = ctrl;
        this.level = level;
        this.levelDtt = levelDtt;
    }

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelDtt() {
        return levelDtt;
    }

    public void setLevelDtt(int levelDtt) {
        this.levelDtt = levelDtt;
    }

    /**
     * Fixed, so the type alone cannot tell this class from the other 0x00F1 answers.
     */
    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
