/*
 * A Serializable holder with a no-arg constructor and plain getters and setters; nothing is
 * derived or checked. isSelected is an ordinary non-transient field, so Java serialization carries
 * it along with the stored columns.
 */
package no.nordicsemi.android.meshprovisioner.table;

import java.io.Serializable;

/**
 * A saved brightness monitoring run (log_brightness_monitering): the light, lux sensor and motion
 * sensor watched, the time span in seconds, and the sampled charts as JSON. isSelected is list
 * state only and is not stored.
 */
public class BrightnessMonitoringLog implements Serializable {

    /**
     * Stays 0 until setId is called, because the only constructor sets nothing.
     */
    private int id;
    private int nid;
    private String title;
    /**
     * The light's unicast address. It is kept as given, with no range check.
     */
    private int lightUnicast;
    private int luxSensorUnicast;
    private int monitorSensorUnicast;
    /**
     * Boxed Long, null until set. Unboxing it into a long before a value is set throws
     * NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Raw chart JSON stored as a String. It is not parsed here, so malformed text is found only by
     * whoever reads it.
     */
    private String dimCharts;
    private String luxCharts;
    private String motionCharts;

    /**
     * Defaults to false on every new instance.
     */
    private boolean isSelected;

    /**
     * Leaves the ints at 0, and the times and strings at null.
     */
    public BrightnessMonitoringLog() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLightUnicast() {
        return lightUnicast;
    }

    public void setLightUnicast(int lightUnicast) {
        this.lightUnicast = lightUnicast;
    }

    public int getLuxSensorUnicast() {
        return luxSensorUnicast;
    }

    public void setLuxSensorUnicast(int luxSensorUnicast) {
        this.luxSensorUnicast = luxSensorUnicast;
    }

    public int getMonitorSensorUnicast() {
        return monitorSensorUnicast;
    }

    public void setMonitorSensorUnicast(int monitorSensorUnicast) {
        this.monitorSensorUnicast = monitorSensorUnicast;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        // Returns null if no end was set. A caller computing endTime - startTime must check both
        // for null first.
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getDimCharts() {
        return dimCharts;
    }

    public void setDimCharts(String dimCharts) {
        this.dimCharts = dimCharts;
    }

    public String getLuxCharts() {
        return luxCharts;
    }

    public void setLuxCharts(String luxCharts) {
        this.luxCharts = luxCharts;
    }

    public String getMotionCharts() {
        return motionCharts;
    }

    public void setMotionCharts(String motionCharts) {
        this.motionCharts = motionCharts;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
