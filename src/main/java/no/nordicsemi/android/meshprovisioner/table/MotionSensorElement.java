/*
 * Extends SigElement with motion-sensor settings: a publish address, HF and PIR sensor types, T1
 * fade-on, hold and fade-off timings, a T2 timing and a sensor-lock timing, plus mode flags,
 * detection ranges, four scene slots, a corridor flag, an LED flag and a power-on send flag. The
 * long constructor takes each setting as given. The short constructor sets only the address and
 * the two sensor types and takes all other settings from clearData, which can also be called later
 * to reset an existing element. writeToParcel and the Parcel constructor move the SigElement part
 * first, then 26 ints in one shared order, so any added field must go into both at the same
 * position. getDspid packs the two sensor types into one int.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.util.DbDataUtil;

public class MotionSensorElement extends SigElement implements Parcelable {


    private static final long serialVersionUID = 916608102350013874L;

    private int publishAddress;

    private int hfType;
    private int pirType;

    /**
     * Each timing is stored as a unit field plus a steps field. The pair is assigned, parceled and
     * reset side by side, and the T2 and sensor-lock timings follow the same pattern.
     */
    private int t1FadeOnTimeUnit;
    private int t1FadeOnTimeSteps;

    private int t1TimeUnit;
    private int t1TimeSteps;

    private int t1FadeOffTimeUnit;
    private int t1FadeOffTimeSteps;

    private int t2TimeUnit;
    private int t2TimeSteps;

    private int autoType;
    private int manualClear;

    private int activeType;

    private int hfRange;
    private int pirRange;
    private int invalidRange;

    /**
     * Scene slot values. clearData fills the two Scene1 slots from global state and sets both
     * Scene2 slots to 0.
     */
    private int t1Scene1;
    private int t1Scene2;
    private int t2Scene1;
    private int t2Scene2;

    private int corridorEnable;

    private int sensorLockTimeUnit;
    private int sensorLockTimeSteps;

    private int ledEnable;
    private int powerOnAutoSend;


    /**
     * Leaves every setting at the Java default of 0, not at clearData's defaults, so callers that
     * want the defaults must call clearData themselves.
     */
    public MotionSensorElement() {

    }

    /**
     * Assigns all 26 settings verbatim in field order with no range checks; the argument order
     * follows the field order, so adjacent unit and steps arguments are easy to swap by mistake.
     */
    public MotionSensorElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int publishAddress, int hfType, int pirType, int t1FadeOnTimeUnit, int t1FadeOnTimeSteps, int t1TimeUnit, int t1TimeSteps, int t1FadeOffTimeUnit, int t1FadeOffTimeSteps, int t2TimeUnit, int t2TimeSteps, int autoType, int manualClear, int activeType, int hfRange, int pirRange, int invalidRange, int t1Scene1, int t1Scene2, int t2Scene1, int t2Scene2, int corridorEnable, int sensorLockTimeUnit, int sensorLockTimeSteps, int ledEnable, int powerOnAutoSend) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.publishAddress = publishAddress;
        this.hfType = hfType;
        this.pirType = pirType;
        this.t1FadeOnTimeUnit = t1FadeOnTimeUnit;
        this.t1FadeOnTimeSteps = t1FadeOnTimeSteps;
        this.t1TimeUnit = t1TimeUnit;
        this.t1TimeSteps = t1TimeSteps;
        this.t1FadeOffTimeUnit = t1FadeOffTimeUnit;
        this.t1FadeOffTimeSteps = t1FadeOffTimeSteps;
        this.t2TimeUnit = t2TimeUnit;
        this.t2TimeSteps = t2TimeSteps;
        this.autoType = autoType;
        this.manualClear = manualClear;
        this.activeType = activeType;
        this.hfRange = hfRange;
        this.pirRange = pirRange;
        this.invalidRange = invalidRange;
        this.t1Scene1 = t1Scene1;
        this.t1Scene2 = t1Scene2;
        this.t2Scene1 = t2Scene1;
        this.t2Scene2 = t2Scene2;
        this.corridorEnable = corridorEnable;
        this.sensorLockTimeUnit = sensorLockTimeUnit;
        this.sensorLockTimeSteps = sensorLockTimeSteps;
        this.ledEnable = ledEnable;
        this.powerOnAutoSend = powerOnAutoSend;
    }

    /**
     * Delegating to clearData means an element built here starts with the same values as one reset
     * later, including scene IDs read from the app's global data at construction time.
     */
    public MotionSensorElement(String deviceKey, int unicast, int mainUnicast, int roomId, int nid, String name, String image, int publishAddress, int hfType, int pirType) {
        super(deviceKey, unicast, mainUnicast, roomId, nid, name, image);
        this.publishAddress = publishAddress;
        clearData(hfType, pirType);
    }

    /**
     * Reads 26 ints after super(in) in exactly the order writeToParcel wrote them; a missing or
     * reordered read shifts every later value into the wrong field without any error.
     */
    protected MotionSensorElement(Parcel in) {
        super(in);
        publishAddress = in.readInt();
        hfType = in.readInt();
        pirType = in.readInt();
        t1FadeOnTimeUnit = in.readInt();
        t1FadeOnTimeSteps = in.readInt();
        t1TimeUnit = in.readInt();
        t1TimeSteps = in.readInt();
        t1FadeOffTimeUnit = in.readInt();
        t1FadeOffTimeSteps = in.readInt();
        t2TimeUnit = in.readInt();
        t2TimeSteps = in.readInt();
        autoType = in.readInt();
        manualClear = in.readInt();
        activeType = in.readInt();
        hfRange = in.readInt();
        pirRange = in.readInt();
        invalidRange = in.readInt();
        t1Scene1 = in.readInt();
        t1Scene2 = in.readInt();
        t2Scene1 = in.readInt();
        t2Scene2 = in.readInt();
        corridorEnable = in.readInt();

        sensorLockTimeUnit = in.readInt();
        sensorLockTimeSteps = in.readInt();
        ledEnable = in.readInt();
        powerOnAutoSend = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SigElement fields must be written first because the Parcel constructor calls
        // super(in) before reading this class's ints.
        super.writeToParcel(dest, flags);
        dest.writeInt(publishAddress);
        dest.writeInt(hfType);
        dest.writeInt(pirType);
        dest.writeInt(t1FadeOnTimeUnit);
        dest.writeInt(t1FadeOnTimeSteps);
        dest.writeInt(t1TimeUnit);
        dest.writeInt(t1TimeSteps);
        dest.writeInt(t1FadeOffTimeUnit);
        dest.writeInt(t1FadeOffTimeSteps);
        dest.writeInt(t2TimeUnit);
        dest.writeInt(t2TimeSteps);
        dest.writeInt(autoType);
        dest.writeInt(manualClear);
        dest.writeInt(activeType);
        dest.writeInt(hfRange);
        dest.writeInt(pirRange);
        dest.writeInt(invalidRange);
        dest.writeInt(t1Scene1);
        dest.writeInt(t1Scene2);
        dest.writeInt(t2Scene1);
        dest.writeInt(t2Scene2);
        dest.writeInt(corridorEnable);

        dest.writeInt(sensorLockTimeUnit);
        dest.writeInt(sensorLockTimeSteps);
        dest.writeInt(ledEnable);
        dest.writeInt(powerOnAutoSend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MotionSensorElement> CREATOR = new Creator<MotionSensorElement>() {
        @Override
        public MotionSensorElement createFromParcel(Parcel in) {
            return new MotionSensorElement(in);
        }

        @Override
        public MotionSensorElement[] newArray(int size) {
            return new MotionSensorElement[size];
        }
    };

    /** Sets the sensor types and resets all other settings to their defaults. */
    public MotionSensorElement clearData(int hfType, int pirType) {
        // Only the two sensor types come from the caller; publishAddress and the SigElement fields
        // are left unchanged.
        this.hfType = hfType;
        this.pirType = pirType;
        // Default timings: T1 fade-on and fade-off are unit 0 with 7 steps, the T1 hold is unit 3
        // with 2 steps, and T2 is unit 1 with 5 steps.
        t1FadeOnTimeUnit = 0;
        t1FadeOnTimeSteps = 7;
        t1TimeUnit = 3;
        t1TimeSteps = 2;
        t1FadeOffTimeUnit = 0;
        t1FadeOffTimeSteps = 7;
        t2TimeUnit = 1;
        t2TimeSteps = 5;
        // autoType 1, activeType 4, HF and PIR ranges 5 and invalidRange 3 are the reset values;
        // manualClear starts at 0.
        autoType = 1;
        manualClear = 0;
        activeType = 4;
        hfRange = 5;
        pirRange = 5;
        invalidRange = 3;
        // In simple-version mode both Scene1 slots reset to 0. Otherwise they take the IDs
        // returned by the DbDataUtil getters at the moment of the call, so the defaults depend on
        // global state and can differ between two resets.
        t1Scene1 = AppGlobalData.getSimpleVersion()?0:DbDataUtil.getKAllLightness_SceneID();
        t1Scene2 = 0;
        t2Scene1 = AppGlobalData.getSimpleVersion()?0:DbDataUtil.getK10Lightness_SceneID();
        t2Scene2 = 0;
        // Corridor mode and the sensor-lock timing reset to 0, while the LED and power-on
        // auto-send flags reset to 1.
        corridorEnable = 0;
        sensorLockTimeUnit = 0;
        sensorLockTimeSteps = 0;
        ledEnable = 1;
        powerOnAutoSend = 1;
        // Returning this allows a reset and further use of the element in one chain.
        return this;
    }

    public int getCorridorEnable() {
        return corridorEnable;
    }

    public void setCorridorEnable(int corridorEnable) {
        this.corridorEnable = corridorEnable;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getHfType() {
        return hfType;
    }

    public void setHfType(int hfType) {
        this.hfType = hfType;
    }

    public int getPirType() {
        return pirType;
    }

    public void setPirType(int pirType) {
        this.pirType = pirType;
    }

    public int getT1FadeOnTimeUnit() {
        return t1FadeOnTimeUnit;
    }

    public void setT1FadeOnTimeUnit(int t1FadeOnTimeUnit) {
        this.t1FadeOnTimeUnit = t1FadeOnTimeUnit;
    }

    public int getT1FadeOnTimeSteps() {
        return t1FadeOnTimeSteps;
    }

    public void setT1FadeOnTimeSteps(int t1FadeOnTimeSteps) {
        this.t1FadeOnTimeSteps = t1FadeOnTimeSteps;
    }

    public int getT1TimeUnit() {
        return t1TimeUnit;
    }

    public void setT1TimeUnit(int t1TimeUnit) {
        this.t1TimeUnit = t1TimeUnit;
    }

    public int getT1TimeSteps() {
        return t1TimeSteps;
    }

    public void setT1TimeSteps(int t1TimeSteps) {
        this.t1TimeSteps = t1TimeSteps;
    }

    public int getT1FadeOffTimeUnit() {
        return t1FadeOffTimeUnit;
    }

    public void setT1FadeOffTimeUnit(int t1FadeOffTimeUnit) {
        this.t1FadeOffTimeUnit = t1FadeOffTimeUnit;
    }

    public int getT1FadeOffTimeSteps() {
        return t1FadeOffTimeSteps;
    }

    public void setT1FadeOffTimeSteps(int t1FadeOffTimeSteps) {
        this.t1FadeOffTimeSteps = t1FadeOffTimeSteps;
    }

    public int getT2TimeUnit() {
        return t2TimeUnit;
    }

    public void setT2TimeUnit(int t2TimeUnit) {
        this.t2TimeUnit = t2TimeUnit;
    }

    public int getT2TimeSteps() {
        return t2TimeSteps;
    }

    public void setT2TimeSteps(int t2TimeSteps) {
        this.t2TimeSteps = t2TimeSteps;
    }

    public int getAutoType() {
        return autoType;
    }

    public void setAutoType(int autoType) {
        this.autoType = autoType;
    }

    public int getManualClear() {
        return manualClear;
    }

    public void setManualClear(int manualClear) {
        this.manualClear = manualClear;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHfRange() {
        return hfRange;
    }

    public void setHfRange(int hfRange) {
        this.hfRange = hfRange;
    }

    public int getPirRange() {
        return pirRange;
    }

    public void setPirRange(int pirRange) {
        this.pirRange = pirRange;
    }

    public int getInvalidRange() {
        return invalidRange;
    }

    public void setInvalidRange(int invalidRange) {
        this.invalidRange = invalidRange;
    }

    public int getT1Scene1() {
        return t1Scene1;
    }

    public void setT1Scene1(int t1Scene1) {
        this.t1Scene1 = t1Scene1;
    }

    public int getT1Scene2() {
        return t1Scene2;
    }

    public void setT1Scene2(int t1Scene2) {
        this.t1Scene2 = t1Scene2;
    }

    public int getT2Scene1() {
        return t2Scene1;
    }

    public void setT2Scene1(int t2Scene1) {
        this.t2Scene1 = t2Scene1;
    }

    public int getT2Scene2() {
        return t2Scene2;
    }

    public void setT2Scene2(int t2Scene2) {
        this.t2Scene2 = t2Scene2;
    }

    public int getSensorLockTimeUnit() {
        return sensorLockTimeUnit;
    }

    public void setSensorLockTimeUnit(int sensorLockTimeUnit) {
        this.sensorLockTimeUnit = sensorLockTimeUnit;
    }

    public int getSensorLockTimeSteps() {
        return sensorLockTimeSteps;
    }

    public void setSensorLockTimeSteps(int sensorLockTimeSteps) {
        this.sensorLockTimeSteps = sensorLockTimeSteps;
    }

    public int getLedEnable() {
        return ledEnable;
    }

    public void setLedEnable(int ledEnable) {
        this.ledEnable = ledEnable;
    }

    public int getPowerOnAutoSend() {
        return powerOnAutoSend;
    }

    public void setPowerOnAutoSend(int powerOnAutoSend) {
        this.powerOnAutoSend = powerOnAutoSend;
    }

    /** HF type in the low bits, PIR type shifted left by two. */
    public int getDspid() {
        // Shift binds tighter than bitwise OR, so this is hfType | (pirType << 2). Example: hfType
        // 1 and pirType 2 give 1 | 8 = 9. The two types occupy separate bits only while hfType
        // stays below 4.
        return hfType | pirType << 2;
    }
}
