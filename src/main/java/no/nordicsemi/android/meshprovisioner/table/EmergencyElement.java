/*
 * Extends SigElement with the state and schedule of an emergency-light device, such as its mode
 * and status codes, self-check and test timings, extend and forbid periods, log index, fault time,
 * product and driver type, and measured voltage and temperature. Values arrive through the long
 * constructor, through the setters, or from a Parcel via CREATOR. writeToParcel lets SigElement
 * write its part first and then appends this class's fields in the order the Parcel constructor
 * reads them. clearData puts the settings back to fixed starting values. isSupportLight and
 * isSupportEmergency work out capabilities from emergencyType and driverType on each call, using
 * the code tables declared below.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class EmergencyElement extends SigElement implements Parcelable {

    private static final long serialVersionUID = -5320991742386559250L;

    /**
     * Current mode
     * 1、The Production Test Mode / 2、The First Time Power Mode / 3、Normal Mode / 4、Function Test Mode / 5、Duration Test Mode / 6、Light ON Mode
     */
    private int currentMode;

    /**
     * Current powerStatus
     * 0、No Error Status / 1、Connection Error Status / 2、Power Drop Error Status
     */
    private int currentPowerStatus;

    /**
     * Current emergencyStatus:
     * 0、Normal Status / 1、Delayed Function Test Status / 2、Delayed Duration Test Status
     */
    private int currentEmergencyStatus;

    /**
     * Self-Check monthly time (s), means select the days in which the dealy of below Max Delay Time day
     */
    private long selfCheckMonth;

    /**
     * Self-Check minutes
     */
    private long selfCheckMinute;

    /**
     * Begin-Year Check Type Set
     */
    private int beginYearCheckType;

    /**
     * Discharge Type Set
     */
    private int dischargeType;

    /**
     * End-Year Check Type Set
     */
    private int endYearCheckType;

    /**
     * Extend Emergency Time, unit: minute
     */
    private long extendEmergencyTime;

    /**
     * Extend Emergency Remain Time, unit: minute
     */
    private long extendEmergencyRemainTime;

    /**
     * Forbid Time, for extend mode, unit: minute
     */
    private long forbidTime;

    /**
     * ForbidRemainTime
     */
    private long forbidRemainTime;

    /**
     * Emergency type
     */
    private int emergencyType;

    /**
     * Next Log Index
     */
    private int nextLogIndex;

    /**
     * Recent fault time, unix timestamp in seconds
     */
    private long recentFaultTime;

    /**
     * End-Month Check Time (s)
     */
    private long endMonthCheckTime;

    /**
     * 光源类型
     */
    private int driverType;

    /**
     * Start Function Test Time(s)
     */
    private long startFunctionTestTime;

    /**
     * Start Duration Test Time(s)
     */
    private long startDurationTestTime;

    /**
     * Function Test Interval (Day)
     */
    private int functionTestInterval;

    /**
     * Duration Test Interval (Week)
     */
    private int durationTestInterval;

    /**
     * Max Delay Time (Day)
     */
    private int maxTestDelay;

    /**
     * These are boxed Doubles, so null means no reading has been set. Neither constructor nor
     * clearData assigns them, and they are not written to or read from the parcel, so a copy
     * rebuilt through CREATOR has both null.
     */
    private Double currentVoltage;
    private Double currentTemperature;


    /**
     * Product-type codes. The capability checks compare emergencyType with the literals 1 and 2,
     * which equal BLE and Dali here.
     */
    public final static int HYEmergencyProductType_None = 0;
    public final static int HYEmergencyProductType_BLE = 1;
    public final static int HYEmergencyProductType_Dali = 2;

    /**
     * Driver-type codes for driverType. Values 1 to 5 are the DT1 combinations that
     * isSupportEmergency accepts, and 99 is the no-driver code that isSupportLight tests for. The
     * set jumps from 8 to 99 and 100, so the values are not contiguous.
     */
    public final static int HYEmergencyDriverType_NotSet = 0;
    public final static int HYEmergencyDriverType_DT1 = 1;
    public final static int HYEmergencyDriverType_DT1AndDT6 = 2;
    public final static int HYEmergencyDriverType_DT1AndDT8 = 3;
    public final static int HYEmergencyDriverType_DT1AndDimming = 4;
    public final static int HYEmergencyDriverType_DT1AndONOFF = 5;
    public final static int HYEmergencyDriverType_DT8 = 6;
    public final static int HYEmergencyDriverType_DT6 = 7;
    public final static int HYEmergencyDriverType_ONOFF = 8;
    public final static int HYEmergencyDriverType_None = 99;
    public final static int HYEmergencyDriverType_MultiDT1 = 100;


    /**
     * The first seven arguments go to SigElement, and the rest are copied one to one into this
     * class's fields. currentVoltage and currentTemperature are not parameters and stay null.
     */
    public EmergencyElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int currentMode, int currentPowerStatus, int currentEmergencyStatus, long selfCheckMonth, long selfCheckMinute, int beginYearCheckType, int dischargeType, int endYearCheckType, long extendEmergencyTime, long extendEmergencyRemainTime, long forbidTime, long forbidRemainTime, int emergencyType, int nextLogIndex, long recentFaultTime, long endMonthCheckTime, int driverType, long startFunctionTestTime, long startDurationTestTime, int functionTestInterval, int durationTestInterval, int maxTestDelay) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.currentMode = currentMode;
        this.currentPowerStatus = currentPowerStatus;
        this.currentEmergencyStatus = currentEmergencyStatus;
        this.selfCheckMonth = selfCheckMonth;
        this.selfCheckMinute = selfCheckMinute;
        this.beginYearCheckType = beginYearCheckType;
        this.dischargeType = dischargeType;
        this.endYearCheckType = endYearCheckType;
        this.extendEmergencyTime = extendEmergencyTime;
        this.extendEmergencyRemainTime = extendEmergencyRemainTime;
        this.forbidTime = forbidTime;
        this.forbidRemainTime = forbidRemainTime;
        this.emergencyType = emergencyType;
        this.nextLogIndex = nextLogIndex;
        this.recentFaultTime = recentFaultTime;
        this.endMonthCheckTime = endMonthCheckTime;
        this.driverType = driverType;
        this.startFunctionTestTime = startFunctionTestTime;
        this.startDurationTestTime = startDurationTestTime;
        this.functionTestInterval = functionTestInterval;
        this.durationTestInterval = durationTestInterval;
        this.maxTestDelay = maxTestDelay;
    }

    /**
     * Leaves every field of this class at its Java default of 0 or null. clearData can be called
     * afterwards to load the starting schedule, but it does not set emergencyType or driverType.
     */
    public EmergencyElement() {

    }

    /**
     * super(in) must run first because writeToParcel writes the SigElement part before this
     * class's fields. The reads then follow the write order exactly: three ints, two longs, three
     * ints, four longs, two ints, two longs, one int, two longs and three ints. Mixing up an int
     * and a long, or changing the order, misaligns every later field.
     */
    protected EmergencyElement(Parcel in) {
        super(in);
        this.currentMode = in.readInt();
        this.currentPowerStatus = in.readInt();
        this.currentEmergencyStatus = in.readInt();
        this.selfCheckMonth = in.readLong();
        this.selfCheckMinute = in.readLong();
        this.beginYearCheckType = in.readInt();
        this.dischargeType = in.readInt();
        this.endYearCheckType = in.readInt();
        this.extendEmergencyTime = in.readLong();
        this.extendEmergencyRemainTime = in.readLong();
        this.forbidTime = in.readLong();
        this.forbidRemainTime = in.readLong();
        this.emergencyType = in.readInt();
        this.nextLogIndex = in.readInt();
        this.recentFaultTime = in.readLong();
        this.endMonthCheckTime = in.readLong();
        this.driverType = in.readInt();
        this.startFunctionTestTime = in.readLong();
        this.startDurationTestTime = in.readLong();
        this.functionTestInterval = in.readInt();
        this.durationTestInterval = in.readInt();
        this.maxTestDelay = in.readInt();
    }

    /**
     * Rebuilds an EmergencyElement from a Parcel through the protected constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<EmergencyElement> CREATOR = new Creator<EmergencyElement>() {
        @Override
        public EmergencyElement createFromParcel(Parcel in) {
            return new EmergencyElement(in);
        }

        @Override
        public EmergencyElement[] newArray(int size) {
            return new EmergencyElement[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currentMode);
        dest.writeInt(this.currentPowerStatus);
        dest.writeInt(this.currentEmergencyStatus);
        dest.writeLong(this.selfCheckMonth);
        dest.writeLong(this.selfCheckMinute);
        dest.writeInt(this.beginYearCheckType);
        dest.writeInt(this.dischargeType);
        dest.writeInt(this.endYearCheckType);
        dest.writeLong(this.extendEmergencyTime);
        dest.writeLong(this.extendEmergencyRemainTime);
        dest.writeLong(this.forbidTime);
        dest.writeLong(this.forbidRemainTime);
        dest.writeInt(this.emergencyType);
        dest.writeInt(this.nextLogIndex);
        dest.writeLong(this.recentFaultTime);
        dest.writeLong(this.endMonthCheckTime);
        dest.writeInt(this.driverType);
        dest.writeLong(this.startFunctionTestTime);
        dest.writeLong(this.startDurationTestTime);
        dest.writeInt(this.functionTestInterval);
        dest.writeInt(this.durationTestInterval);
        dest.writeInt(this.maxTestDelay);
    }

    /**
     * Resets the mode and status codes to 0 and the check and test settings to fixed starting
     * values. It leaves the inherited SigElement fields, emergencyType, driverType and the voltage
     * and temperature readings unchanged. Both remaining-time counters go to 0 and nextLogIndex
     * goes to 1.
     */
    public void clearData() {
        this.currentMode = 0;
        this.currentPowerStatus = 0;
        this.currentEmergencyStatus = 0;
        this.selfCheckMonth = 9786709L;
        this.selfCheckMinute = 20160L;
        this.beginYearCheckType = 1;
        this.dischargeType = 1;
        this.endYearCheckType = 6;
        this.extendEmergencyTime = 10L;
        this.extendEmergencyRemainTime = 0L;
        this.forbidTime = 15L;
        this.forbidRemainTime = 0L;
        this.nextLogIndex = 1;
        // Date.getTime() returns milliseconds, so dividing by 1000 gives the seconds the field's
        // comment asks for. For example 5999 ms becomes 5, because integer division drops the
        // fractional second.
        this.recentFaultTime = (new Date().getTime() / 1000);
        this.endMonthCheckTime = 3L;
        this.startFunctionTestTime = 1L;
        this.startDurationTestTime = 1L;
        // In the units given with the field declarations, these values mean 7 days between
        // function tests, 52 weeks between duration tests and a maximum delay of 7 days.
        this.functionTestInterval = 7;
        this.durationTestInterval = 52;
        this.maxTestDelay = 7;
    }

    public long getStartFunctionTestTime() {
        return startFunctionTestTime;
    }

    public void setStartFunctionTestTime(long startFunctionTestTime) {
        this.startFunctionTestTime = startFunctionTestTime;
    }

    public long getStartDurationTestTime() {
        return startDurationTestTime;
    }

    public void setStartDurationTestTime(long startDurationTestTime) {
        this.startDurationTestTime = startDurationTestTime;
    }

    public int getFunctionTestInterval() {
        return functionTestInterval;
    }

    public void setFunctionTestInterval(int functionTestInterval) {
        this.functionTestInterval = functionTestInterval;
    }

    public int getDurationTestInterval() {
        return durationTestInterval;
    }

    public void setDurationTestInterval(int durationTestInterval) {
        this.durationTestInterval = durationTestInterval;
    }

    public int getMaxTestDelay() {
        return maxTestDelay;
    }

    public void setMaxTestDelay(int maxTestDelay) {
        this.maxTestDelay = maxTestDelay;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }

    public int getCurrentPowerStatus() {
        return currentPowerStatus;
    }

    public void setCurrentPowerStatus(int currentPowerStatus) {
        this.currentPowerStatus = currentPowerStatus;
    }

    public int getCurrentEmergencyStatus() {
        return currentEmergencyStatus;
    }

    public void setCurrentEmergencyStatus(int currentEmergencyStatus) {
        this.currentEmergencyStatus = currentEmergencyStatus;
    }

    public long getSelfCheckMonth() {
        return selfCheckMonth;
    }

    public void setSelfCheckMonth(long selfCheckMonth) {
        this.selfCheckMonth = selfCheckMonth;
    }

    public long getSelfCheckMinute() {
        return selfCheckMinute;
    }

    public void setSelfCheckMinute(long selfCheckMinute) {
        this.selfCheckMinute = selfCheckMinute;
    }

    public int getBeginYearCheckType() {
        return beginYearCheckType;
    }

    public void setBeginYearCheckType(int beginYearCheckType) {
        this.beginYearCheckType = beginYearCheckType;
    }

    public int getDischargeType() {
        return dischargeType;
    }

    public void setDischargeType(int dischargeType) {
        this.dischargeType = dischargeType;
    }

    public int getEndYearCheckType() {
        return endYearCheckType;
    }

    public void setEndYearCheckType(int endYearCheckType) {
        this.endYearCheckType = endYearCheckType;
    }

    public long getExtendEmergencyTime() {
        return extendEmergencyTime;
    }

    public void setExtendEmergencyTime(long extendEmergencyTime) {
        this.extendEmergencyTime = extendEmergencyTime;
    }

    public long getExtendEmergencyRemainTime() {
        return extendEmergencyRemainTime;
    }

    public void setExtendEmergencyRemainTime(long extendEmergencyRemainTime) {
        this.extendEmergencyRemainTime = extendEmergencyRemainTime;
    }

    public long getForbidTime() {
        return forbidTime;
    }

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }

    public long getForbidRemainTime() {
        return forbidRemainTime;
    }

    public void setForbidRemainTime(long forbidRemainTime) {
        this.forbidRemainTime = forbidRemainTime;
    }

    public int getEmergencyType() {
        return emergencyType;
    }

    /**
     * isSupportLight and isSupportEmergency read this field and driverType on every call rather
     * than caching a result, so a change here takes effect on their next call.
     */
    public void setEmergencyType(int emergencyType) {
        this.emergencyType = emergencyType;
    }

    public int getNextLogIndex() {
        return nextLogIndex;
    }

    public void setNextLogIndex(int nextLogIndex) {
        this.nextLogIndex = nextLogIndex;
    }

    public long getRecentFaultTime() {
        return recentFaultTime;
    }

    public void setRecentFaultTime(long recentFaultTime) {
        this.recentFaultTime = recentFaultTime;
    }

    public long getEndMonthCheckTime() {
        return endMonthCheckTime;
    }

    public void setEndMonthCheckTime(long endMonthCheckTime) {
        this.endMonthCheckTime = endMonthCheckTime;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public Double getCurrentVoltage() {
        return currentVoltage;
    }

    public void setCurrentVoltage(Double currentVoltage) {
        this.currentVoltage = currentVoltage;
    }

    public Double getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(Double currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    /**
     * Returns false only when emergencyType is 2 and driverType is HYEmergencyDriverType_None
     * (99). Every other combination, including codes not in the tables, reports light support. For
     * example type 2 with driver 6 (DT8) gives true, type 2 with driver 99 gives false, and type 1
     * with driver 99 gives true.
     */
    public boolean isSupportLight(){
        if (emergencyType == 2 && driverType == HYEmergencyDriverType_None){
            return false;
        }
        return true;
    }

    /**
     * Returns true when emergencyType is 1, or when driverType is one of the DT1 codes 1 to 5,
     * whatever the other field holds. For example type 2 with driver 3 (DT1AndDT8) gives true,
     * while type 2 with driver 6 (DT8) or driver 0 (NotSet) gives false.
     */
    public boolean isSupportEmergency(){
        if (emergencyType == 1 || driverType == 1 || driverType == 2 || driverType == 3 || driverType == 4 || driverType == 5){
            return true;
        }
        return false;
    }
}
