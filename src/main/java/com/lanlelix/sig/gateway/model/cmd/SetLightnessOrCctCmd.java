/*
 * Command holding a target roomOrUncaist, a level and a needSaveDb flag.
 */
package com.lanlelix.sig.gateway.model.cmd;

public class SetLightnessOrCctCmd extends BaseCmd {
    public SetLightnessOrCctCmd(int roomOrUncaist, int level, boolean needSaveDb) {
        this.roomOrUncaist = roomOrUncaist;
        this.level = level;
        this.needSaveDb = needSaveDb;
    }

    private int roomOrUncaist;
    private int level;
    private boolean needSaveDb;

    public int getRoomOrUncaist() {
        return roomOrUncaist;
    }

    public void setRoomOrUncaist(int roomOrUncaist) {
        this.roomOrUncaist = roomOrUncaist;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isNeedSaveDb() {
        return needSaveDb;
    }

    public void setNeedSaveDb(boolean needSaveDb) {
        this.needSaveDb = needSaveDb;
    }

    @Override
    public int getCmdType() {
        // 33287 is 0x8207, four above SendOnOffCmd's type. The same type is returned whether the
        // level is meant as lightness or CCT, so the type alone does not tell them apart.
        return 33287;
    }
}
