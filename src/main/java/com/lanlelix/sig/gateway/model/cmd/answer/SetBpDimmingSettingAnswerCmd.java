/*
 * Holds an element address and five integer settings for an answer command. The constructor sets
 * them all and the setters can change them one by one. getCmdType reports the fixed value 0x00F1,
 * which other answer classes also return.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetBpDimmingSettingAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int onDtt;
    private int ofDtt;
    private int ctrl;
    private int level;
    private int levelDtt;

    /**
     * Six positional ints, so any two of them can be swapped without a compile error. No range
     * checks are made. The order is address, onDtt, ofDtt, ctrl, level, levelDtt, and it shares
     * the ctrl, level, levelDtt order of SetBpCctSettingAnswerCmd.
     */
    public SetBpDimmingSettingAnswerCmd(int elementAddress, int onDtt, int ofDtt, int ctrl, int level, int levelDtt) {
        this.elementAddress = elementAddress;
        this.onDtt = onDtt;
        this.ofDtt = ofDtt;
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

    public int getOnDtt() {
        return onDtt;
    }

    public void setOnDtt(int onDtt) {
        this.onDtt = onDtt;
    }

    public int getOfDtt() {
        return ofDtt;
    }

    public void setOfDtt(int ofDtt) {
        this.ofDtt = ofDtt;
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
     * Fixed and independent of all six fields. It is shared with the other 0x00F1 answers, so the
     * class type is what tells them apart.
     */
    @Override
    public int getCmdType() {
        return 0x00F1;
    }
}
