/*
 * Holds one reading for a device, stored as Kelvin times 100, with a timestamp and a diagnosisId
 * that links it to a Diagnosis row. It is a plain Serializable record. id stays 0 until setId
 * runs, and no method converts or validates any value.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * 热力学更新表
 */
public class UpdateThermodynamics implements Serializable{

    private int id;
    /**
     * 网络id
     */
    private int nid;
    private int unicast;//地址
    /**
     * Worked example: 29315 stands for 293.15 K.
     */
    private long thermodynamics;//热力学   单位  开尔文 * 100
    /**
     * The 0 to 127 range is not checked here.
     */
    private int timeZone;//时区偏差，单位分钟 0 - 127
    private long time;//更新时间
    /**
     * Nothing in this class checks that the referenced Diagnosis row exists.
     */
    private int diagnosisId;// 绑定Diagnosis表的id

    public UpdateThermodynamics(int nid, int unicast, long thermodynamics, int timeZone, long time, int diagnosisId) {
        this.nid = nid;

        this.unicast = unicast;//地址
        this.thermodynamics = thermodynamics;
        this.timeZone = timeZone;
        this.time = time;
        this.diagnosisId = diagnosisId;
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

    public long getThermodynamics() {
        return thermodynamics;
    }

    public void setThermodynamics(long thermodynamics) {
        this.thermodynamics = thermodynamics;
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

    public int getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(int diagnosisId) {
        this.diagnosisId = diagnosisId;
    }
}
