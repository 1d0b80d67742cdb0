/*
 * A Serializable record pairing a light's nid and unicast address with a power consumption value,
 * a time zone and a time. The constructor fills everything but id, which stays 0 until setId is
 * called.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * 灯功耗更新表
 */
public class UpdateLightConsume implements Serializable {

    private int id;
    private int nid;
    private int unicast;
    /**
     * A long, so large accumulated values do not overflow an int.
     */
    private long powerConsume;
    /**
     * Kept as an int beside time. This class does no conversion between the two.
     */
    private int timeZone;
    private long time;

    /**
     * id is not a parameter and stays 0.
     */
    public UpdateLightConsume(int nid, int unicast, long powerConsume, int timeZone, long time) {
        this.nid = nid;
        this.unicast = unicast;
        this.powerConsume = powerConsume;
        this.timeZone = timeZone;
        this.time = time;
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

    public int getUnicast() {
        return unicast;
    }

    public void setUnicast(int unicast) {
        this.unicast = unicast;
    }

    public long getPowerConsume() {
        return powerConsume;
    }

    public void setPowerConsume(long powerConsume) {
        this.powerConsume = powerConsume;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
