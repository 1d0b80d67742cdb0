/*
 * Holds one energy reading for a device in a network as a plain Serializable record with getters
 * and setters. The constructor takes every field except id, which stays 0 until setId runs. No
 * method converts or checks values: activeEnergy and its scale factor are kept apart as raw
 * numbers.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * d4i能耗更新表
 */
public class UpdateD4iEnergy implements Serializable{

    private int id;
    /**
     * 网络id
     */
    private int nid;

    /**
     * objectId and unicast are stored as separate values, a long and an int; nothing here keeps
     * them consistent.
     */
    private long objectId;//地址
    private int unicast;//地址

    /**
     * Worked example of the formula: activeEnergy 1234 with scale factor -1 gives 123.4 Wh, and
     * with scale factor 2 gives 123400 Wh.
     */
    private int scaleFactorForActiveEnergy;//比例因子  能量 = Active Energy * 10 ^ Scale Factor (单位 Wh)
    private long activeEnergy;//能量
    /**
     * The 0 to 127 range is not enforced by the constructor or the setter.
     */
    private int timeZone;//时区偏差，单位分钟 0 - 127
    private long updateTime;//更新时间

    public UpdateD4iEnergy(int nid, long objectId, int unicast, int scaleFactorForActiveEnergy, long activeEnergy, int timeZone, long updateTime) {
        this.nid = nid;

        this.objectId = objectId;//地址
        this.unicast = unicast;//地址
        this.scaleFactorForActiveEnergy = scaleFactorForActiveEnergy;
        this.activeEnergy = activeEnergy;
        this.timeZone = timeZone;
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public int getScaleFactorForActiveEnergy() {
        return scaleFactorForActiveEnergy;
    }

    public void setScaleFactorForActiveEnergy(int scaleFactorForActiveEnergy) {
        this.scaleFactorForActiveEnergy = scaleFactorForActiveEnergy;
    }

    public long getActiveEnergy() {
        return activeEnergy;
    }

    public void setActiveEnergy(long activeEnergy) {
        this.activeEnergy = activeEnergy;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
