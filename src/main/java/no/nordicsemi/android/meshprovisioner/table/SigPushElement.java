/*
 * Holds one mesh element's stored settings on top of the identity data kept by SigElement: publish
 * addresses for onOff, level, sensor, scene and emergency, transition times kept as step and unit
 * pairs, click and press mappings, a level delta, t1 and t2 timings with their scenes, sensing
 * options, emergency test values and a multi-scene string. An instance is built in one of three
 * ways: the short constructor, which fills defaults through clearData; the full constructor, which
 * takes every value; or the Parcel constructor. writeToParcel and the Parcel constructor move the
 * fields through an Android Parcel in one fixed order, after the parent's own data. The
 * hasFuncChanged flag lives only in memory next to these settings.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every setting is a plain int except multiScene, and each has a getter and setter with no checks,
 * so any range rules must be kept by the callers.
 */
public class SigPushElement extends SigElement implements Parcelable {

    // onOff 推送地址
    private int onOffPublishAddress;
    // level 推送地址
    private int levelPublishAddress;
    // sensor 推送地址
    private int sensorPublishAddress;
    // 场景 推送地址
    private int scenePublishAddress;
    /**
     * Function code; the short constructor and clearData take it from their caller, while they
     * reset every other setting.
     */
    private int function;

    // 灯类型
    private int isCCT;

    //旧cct灯
    private int isOldCCT;

    // onOff属性 开启时候的渐变时间
    private int onTransitionTimeSteps;
    /**
     * Paired with onTransitionTimeSteps; each transition time is stored as a steps value plus a
     * unit value, and clearData zeroes both.
     */
    private int onTransitionTimeUnit;
    // onOff属性 关闭时候的渐变时间
    private int offTransitionTimeSteps;
    /**
     * Paired with offTransitionTimeSteps; clearData zeroes both.
     */
    private int offTransitionTimeUnit;
    // 场景 渐变时间和步长
    private int sceneTransitionTimeSteps;
    /**
     * Paired with sceneTransitionTimeSteps; clearData zeroes both.
     */
    private int sceneTransitionTimeUnit;

    // 单击
    private int click;
    /**
     * Paired with click; clearData sets both to 0.
     */
    private int clickFunction;
    // 双击
    private int doubleClick;
    /**
     * Paired with doubleClick; clearData sets both to 0.
     */
    private int doubleClickFunction;
    // 长按
    private int press;

    // level 增量 及其渐变时间
    private int deltaLevel;
    /**
     * clearData gives the delta transition 3 steps with unit 0, unlike the on, off and scene
     * transitions, which it zeroes.
     */
    private int deltaTransitionTimeSteps;
    private int deltaTransitionTimeUnit;

    // t1、t2 时间及淡入淡出时间
    private int t1FadeOnTimeUnit;
    /**
     * The whole t1 and t2 timing group, each value a unit and steps pair, is zeroed by clearData.
     */
    private int t1FadeOnTimeSteps;
    private int t1TimeUnit;
    private int t1TimeSteps;
    private int t1FadeOffTimeUnit;
    private int t1FadeOffTimeSteps;
    private int t2TimeUnit;
    private int t2TimeSteps;

    // 感应类型
    private int autoType;
    // 手动清除
    private int manualClear;

    /**
     * clearData resets activeType and hfRange to 0, while autoType gets 1.
     */
    private int activeType;
    private int hfRange;
    // t1、t2 对应场景
    private int t1Scene1;
    /**
     * Like t1Scene1, all four t1 and t2 scene values reset to 0.
     */
    private int t1Scene2;
    private int t2Scene1;
    private int t2Scene2;

    //应急灯 相关
    private int emergencyPublishAddress;
    /**
     * clearData sets funcTestTime to 12 and durationTestTime to 1; the start, end and fire alarm
     * values next to them get 0.
     */
    private int funcTestTime;
    private int funcTestStartType;
    private int durationTestTime;
    private int durationEndType;
    private int durationStartType;
    private int fireAlarmNormalStatus;
    private int fireAlarmActivateStatus;
    /**
     * Int flag kept beside the multiScene string; clearData sets it to 0 and the string to empty.
     */
    private int isMultiScene;
    /**
     * The only non-int setting; it goes through writeString and readString, so a null value comes
     * back as null after a parcel round trip.
     */
    private String multiScene;

    /**
     * In-memory flag only: it is in neither constructor's argument list and not in writeToParcel,
     * so every new instance, including one rebuilt from a parcel, starts at false.
     */
    private Boolean hasFuncChanged = false;



    /**
     * Builds an element with default settings for the given room and function code.
     */
    public SigPushElement(String deviceKey, int unicast, int mainUnicast,
                          int roomId, int nid, String name, String image,
                          int function){
        super(deviceKey,unicast,mainUnicast,roomId, nid,name,image);

        // Without this call every field would keep the Java default of 0 and multiScene would be
        // null; clearData puts in the non-zero defaults, such as press 2 and autoType 1, and
        // points onOff and level publishing at roomId.
        clearData(roomId, function);
    }

    /**
     * Takes every setting in the same order as the field declarations, for example when loading
     * stored data; all but the last argument are positional ints, so two swapped arguments still
     * compile.
     */
    public SigPushElement(String deviceKey, int unicast, int mainUnicast,
                          int roomId, int nid, String name, String image,
                          int onOffPublishAddress, int levelPublishAddress,
                          int sensorPublishAddress,int scenePublishAddress,
                          int function,
                          int isCCT,
                          int isOldCCT,
                          int onTransitionTimeSteps,
                          int onTransitionTimeUnit,
                          int offTransitionTimeSteps,
                          int offTransitionTimeUnit,
                          int sceneTransitionTimeSteps,
                          int sceneTransitionTimeUnit,
                          int click,
                          int clickFunction,
                          int doubleClick,
                          int doubleClickFunction,
                          int press,
                          int deltaLevel,
                          int deltaTransitionTimeSteps,
                          int deltaTransitionTimeUnit,
                          int t1FadeOnTimeUnit,
                          int t1FadeOnTimeSteps,
                          int t1TimeUnit,
                          int t1TimeSteps,
                          int t1FadeOffTimeUnit,
                          int t1FadeOffTimeSteps,
                          int t2TimeUnit,
                          int t2TimeSteps,
                          int autoType,
                          int manualClear,
                          int activeType,
                          int hfRange,
                          int t1Scene1,
                          int t1Scene2,
                          int t2Scene1,
                          int t2Scene2,
                          int emergencyPublishAddress,
                          int funcTestTime,
                          int funcTestStartType,
                          int durationTestTime,
                          int durationEndType,
                          int durationStartType,
                          int fireAlarmNormalStatus,
                          int fireAlarmActivateStatus,
                          int isMultiScene,
                          String multiScene){
        super(deviceKey,unicast,mainUnicast,roomId, nid,name,image);

        // Values are stored exactly as given, with no range or consistency checks.
        this.onOffPublishAddress = onOffPublishAddress;
        this.levelPublishAddress = levelPublishAddress;
        this.sensorPublishAddress = sensorPublishAddress;
        this.scenePublishAddress = scenePublishAddress;
        this.function = function;
        this.isCCT = isCCT;
        this.isOldCCT = isOldCCT;
        this.onTransitionTimeSteps = onTransitionTimeSteps;
        this.onTransitionTimeUnit = onTransitionTimeUnit;
        this.offTransitionTimeSteps = offTransitionTimeSteps;
        this.offTransitionTimeUnit = offTransitionTimeUnit;
        this.sceneTransitionTimeSteps = sceneTransitionTimeSteps;
        this.sceneTransitionTimeUnit = sceneTransitionTimeUnit;
        this.click = click;
        this.clickFunction = clickFunction;
        this.doubleClick = doubleClick;
        this.doubleClickFunction = doubleClickFunction;
        this.press = press;
        this.deltaLevel = deltaLevel;
        this.deltaTransitionTimeSteps = deltaTransitionTimeSteps;
        this.deltaTransitionTimeUnit = deltaTransitionTimeUnit;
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
        this.t1Scene1 = t1Scene1;
        this.t1Scene2 = t1Scene2;
        this.t2Scene1 = t2Scene1;
        this.t2Scene2 = t2Scene2;
        this.emergencyPublishAddress = emergencyPublishAddress;
        this.funcTestTime = funcTestTime;
        this.funcTestStartType = funcTestStartType;
        this.durationTestTime = durationTestTime;
        this.durationEndType = durationEndType;
        this.durationStartType = durationStartType;
        this.fireAlarmNormalStatus = fireAlarmNormalStatus;
        this.fireAlarmActivateStatus = fireAlarmActivateStatus;
        this.isMultiScene = isMultiScene;
        this.multiScene = multiScene;


    }

    /**
     * Only Java object serialization reads this number; Parcel writing and reading do not use it.
     */
    private static final long serialVersionUID = 1278987508630942429L;

    /**
     * Rebuilds an element from a Parcel written by writeToParcel; CREATOR is its only caller shown
     * here.
     */
    protected SigPushElement(Parcel in) {
        // The parent must read its own data first so that the Parcel's read position sits at the
        // first value this class wrote.
        super(in);
        // Reads must follow writeToParcel value for value, 46 ints and then the multiScene string;
        // a field added, removed or reordered on one side only shifts every later value into the
        // wrong field.
        this.onOffPublishAddress = in.readInt();
        this.levelPublishAddress = in.readInt();
        this.sensorPublishAddress = in.readInt();
        this.scenePublishAddress = in.readInt();
        this.function = in.readInt();
        this.isCCT = in.readInt();
        this.isOldCCT = in.readInt();
        this.onTransitionTimeSteps = in.readInt();
        this.onTransitionTimeUnit = in.readInt();
        this.offTransitionTimeSteps = in.readInt();
        this.offTransitionTimeUnit = in.readInt();
        this.sceneTransitionTimeSteps = in.readInt();
        this.sceneTransitionTimeUnit = in.readInt();
        this.click = in.readInt();
        this.clickFunction = in.readInt();
        this.doubleClick = in.readInt();
        this.doubleClickFunction = in.readInt();
        this.press = in.readInt();
        this.deltaLevel = in.readInt();
        this.deltaTransitionTimeSteps = in.readInt();
        this.deltaTransitionTimeUnit = in.readInt();
        this.t1FadeOnTimeUnit = in.readInt();
        this.t1FadeOnTimeSteps = in.readInt();
        this.t1TimeUnit = in.readInt();
        this.t1TimeSteps = in.readInt();
        this.t1FadeOffTimeUnit = in.readInt();
        this.t1FadeOffTimeSteps = in.readInt();
        this.t2TimeUnit = in.readInt();
        this.t2TimeSteps = in.readInt();
        this.autoType = in.readInt();
        this.manualClear = in.readInt();
        this.activeType = in.readInt();
        this.hfRange = in.readInt();
        this.t1Scene1 = in.readInt();
        this.t1Scene2 = in.readInt();
        this.t2Scene1 = in.readInt();
        this.t2Scene2 = in.readInt();
        this.emergencyPublishAddress = in.readInt();
        this.funcTestTime = in.readInt();
        this.funcTestStartType = in.readInt();
        this.durationTestTime = in.readInt();
        this.durationEndType = in.readInt();
        this.durationStartType = in.readInt();
        this.fireAlarmNormalStatus = in.readInt();
        this.fireAlarmActivateStatus = in.readInt();
        this.isMultiScene = in.readInt();
        // Last value in the parcel, matching the final writeString in writeToParcel.
        this.multiScene = in.readString();

    }

    /**
     * Android looks up a public static field with exactly this name to rebuild Parcelable objects,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<SigPushElement> CREATOR = new Creator<SigPushElement>() {
        @Override
        public SigPushElement createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which reads the parent's data and
            // then this class's fields.
            return new SigPushElement(in);
        }

        @Override
        public SigPushElement[] newArray(int size) {
            // Returns an array of nulls of the requested size; Android fills it when reading typed
            // arrays.
            return new SigPushElement[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 states that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Returns the wrapper object, so it holds null if setHasFuncChanged was given null.
     */
    public Boolean getHasFuncChanged() {
        return hasFuncChanged;
    }

    /**
     * Accepts null; no other shown method reads or changes this flag.
     */
    public void setHasFuncChanged(Boolean hasFuncChanged) {
        this.hasFuncChanged = hasFuncChanged;
    }

    /**
     * Writes the parent's data first and then this class's fields in the order the Parcel
     * constructor reads them back; hasFuncChanged is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before the subclass values, because the Parcel constructor calls super(in)
        // before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.onOffPublishAddress);
        dest.writeInt(this.levelPublishAddress);
        dest.writeInt(this.sensorPublishAddress);
        dest.writeInt(this.scenePublishAddress);
        dest.writeInt(this.function);
        dest.writeInt(this.isCCT);
        dest.writeInt(this.isOldCCT);
        dest.writeInt(this.onTransitionTimeSteps);
        dest.writeInt(this.onTransitionTimeUnit);
        dest.writeInt(this.offTransitionTimeSteps);
        dest.writeInt(this.offTransitionTimeUnit);
        dest.writeInt(this.sceneTransitionTimeSteps);
        dest.writeInt(this.sceneTransitionTimeUnit);
        dest.writeInt(this.click);
        dest.writeInt(this.clickFunction);
        dest.writeInt(this.doubleClick);
        dest.writeInt(this.doubleClickFunction);
        dest.writeInt(this.press);
        dest.writeInt(this.deltaLevel);
        dest.writeInt(this.deltaTransitionTimeSteps);
        dest.writeInt(this.deltaTransitionTimeUnit);
        dest.writeInt(this.t1FadeOnTimeUnit);
        dest.writeInt(this.t1FadeOnTimeSteps);
        dest.writeInt(this.t1TimeUnit);
        dest.writeInt(this.t1TimeSteps);
        dest.writeInt(this.t1FadeOffTimeUnit);
        dest.writeInt(this.t1FadeOffTimeSteps);
        dest.writeInt(this.t2TimeUnit);
        dest.writeInt(this.t2TimeSteps);
        dest.writeInt(this.autoType);
        dest.writeInt(this.manualClear);
        dest.writeInt(this.activeType);
        dest.writeInt(this.hfRange);
        dest.writeInt(this.t1Scene1);
        dest.writeInt(this.t1Scene2);
        dest.writeInt(this.t2Scene1);
        dest.writeInt(this.t2Scene2);
        dest.writeInt(this.emergencyPublishAddress);
        dest.writeInt(this.funcTestTime);
        dest.writeInt(this.funcTestStartType);
        dest.writeInt(this.durationTestTime);
        dest.writeInt(this.durationEndType);
        dest.writeInt(this.durationStartType);
        dest.writeInt(this.fireAlarmNormalStatus);
        dest.writeInt(this.fireAlarmActivateStatus);
        dest.writeInt(this.isMultiScene);
        // Kept last so that the single string read in the Parcel constructor lines up with it.
        dest.writeString(this.multiScene);
    }

    /**
     * Resets every setting except the parent's data and hasFuncChanged, and returns this so that a
     * reset can be chained with other calls.
     */
    public SigPushElement clearData(int roomId, int function) {

        // onOff and level publishing both default to the room; for example, clearData(5, 2) gives
        // onOff and level publish addresses of 5, sensor and scene addresses of 0 and function 2.
        this.onOffPublishAddress = roomId;
        this.levelPublishAddress = roomId;
        this.sensorPublishAddress = 0;
        this.scenePublishAddress = 0;
        this.function = function;
        this.isCCT = 0;
        this.isOldCCT = 0;

        this.onTransitionTimeSteps = 0;
        this.onTransitionTimeUnit = 0;
        this.offTransitionTimeSteps = 0;
        this.offTransitionTimeUnit = 0;
        this.sceneTransitionTimeSteps = 0;
        this.sceneTransitionTimeUnit = 0;
        this.click = 0;
        this.clickFunction = 0;
        this.doubleClick = 0;
        this.doubleClickFunction = 0;
        // press, deltaLevel and deltaTransitionTimeSteps get non-zero defaults (2, 3932 and 3)
        // while the other click and transition values around them get 0.
        this.press = 2;
        this.deltaLevel = 3932;
        this.deltaTransitionTimeSteps = 3;
        this.deltaTransitionTimeUnit = 0;
        this.t1FadeOnTimeUnit = 0;
        this.t1FadeOnTimeSteps = 0;
        this.t1TimeUnit = 0;
        this.t1TimeSteps = 0;
        this.t1FadeOffTimeUnit = 0;
        this.t1FadeOffTimeSteps = 0;
        this.t2TimeUnit = 0;
        this.t2TimeSteps = 0;


        // autoType is the only sensing value with a non-zero default.
        this.autoType = 1;
        this.manualClear = 0;
        this.activeType = 0;
        this.hfRange = 0;
        this.t1Scene1 = 0;
        this.t1Scene2 = 0;
        this.t2Scene1 = 0;
        this.t2Scene2 = 0;
        this.emergencyPublishAddress = 0;
        // The emergency test defaults are funcTestTime 12 and durationTestTime 1, with all other
        // emergency values 0, the emergency publish address included.
        this.funcTestTime = 12;
        this.funcTestStartType = 0;
        this.durationTestTime = 1;
        this.durationEndType = 0;
        this.durationStartType = 0;
        this.fireAlarmNormalStatus = 0;
        this.fireAlarmActivateStatus = 0;

        this.isMultiScene = 0;
        // An empty string rather than null, so code reading multiScene right after a reset gets a
        // non-null value.
        this.multiScene = "";

        // Returning the same instance lets a caller reset an element and use it in one expression.
        return this;
    }

    public int getOnOffPublishAddress() {
        return onOffPublishAddress;
    }

    /**
     * Replaces the default set by clearData, where this address starts out equal to roomId.
     */
    public void setOnOffPublishAddress(int onOffPublishAddress) {
        this.onOffPublishAddress = onOffPublishAddress;
    }

    public int getLevelPublishAddress() {
        return levelPublishAddress;
    }

    public void setLevelPublishAddress(int levelPublishAddress) {
        this.levelPublishAddress = levelPublishAddress;
    }

    public int getSensorPublishAddress() {
        return sensorPublishAddress;
    }

    public void setSensorPublishAddress(int sensorPublishAddress) {
        this.sensorPublishAddress = sensorPublishAddress;
    }

    public int getScenePublishAddress() {
        return scenePublishAddress;
    }

    public void setScenePublishAddress(int scenePublishAddress) {
        this.scenePublishAddress = scenePublishAddress;
    }

    public int getFunction() {
        return function;
    }

    /**
     * Only assigns the field; hasFuncChanged is left as it is.
     */
    public void setFunction(int function) {
        this.function = function;
    }

    public int getIsCCT() {
        return isCCT;
    }

    /**
     * Stored as an int like the other flags; the getter returns whatever was set, with no mapping
     * to true or false.
     */
    public void setIsCCT(int isCCT) {
        this.isCCT = isCCT;
    }

    public int getOnTransitionTimeSteps() {
        return onTransitionTimeSteps;
    }

    public void setOnTransitionTimeSteps(int onTransitionTimeSteps) {
        this.onTransitionTimeSteps = onTransitionTimeSteps;
    }

    public int getOnTransitionTimeUnit() {
        return onTransitionTimeUnit;
    }

    public void setOnTransitionTimeUnit(int onTransitionTimeUnit) {
        this.onTransitionTimeUnit = onTransitionTimeUnit;
    }

    public int getOffTransitionTimeSteps() {
        return offTransitionTimeSteps;
    }

    public void setOffTransitionTimeSteps(int offTransitionTimeSteps) {
        this.offTransitionTimeSteps = offTransitionTimeSteps;
    }

    public int getOffTransitionTimeUnit() {
        return offTransitionTimeUnit;
    }

    public void setOffTransitionTimeUnit(int offTransitionTimeUnit) {
        this.offTransitionTimeUnit = offTransitionTimeUnit;
    }

    public int getSceneTransitionTimeSteps() {
        return sceneTransitionTimeSteps;
    }

    public void setSceneTransitionTimeSteps(int sceneTransitionTimeSteps) {
        this.sceneTransitionTimeSteps = sceneTransitionTimeSteps;
    }

    public int getSceneTransitionTimeUnit() {
        return sceneTransitionTimeUnit;
    }

    public void setSceneTransitionTimeUnit(int sceneTransitionTimeUnit) {
        this.sceneTransitionTimeUnit = sceneTransitionTimeUnit;
    }

    public int getClick() {
        return click;
    }

    /**
     * Only stores the value; clickFunction is not touched and must be set on its own.
     */
    public void setClick(int click) {
        this.click = click;
    }

    public int getClickFunction() {
        return clickFunction;
    }

    public void setClickFunction(int clickFunction) {
        this.clickFunction = clickFunction;
    }

    public int getDoubleClick() {
        return doubleClick;
    }

    public void setDoubleClick(int doubleClick) {
        this.doubleClick = doubleClick;
    }

    public int getDoubleClickFunction() {
        return doubleClickFunction;
    }

    public void setDoubleClickFunction(int doubleClickFunction) {
        this.doubleClickFunction = doubleClickFunction;
    }

    public int getPress() {
        return press;
    }

    public void setPress(int press) {
        this.press = press;
    }

    public int getDeltaLevel() {
        return deltaLevel;
    }

    /**
     * Overwrites the clearData default of 3932 without any range check.
     */
    public void setDeltaLevel(int deltaLevel) {
        this.deltaLevel = deltaLevel;
    }

    public int getDeltaTransitionTimeSteps() {
        return deltaTransitionTimeSteps;
    }

    public void setDeltaTransitionTimeSteps(int deltaTransitionTimeSteps) {
        this.deltaTransitionTimeSteps = deltaTransitionTimeSteps;
    }

    public int getDeltaTransitionTimeUnit() {
        return deltaTransitionTimeUnit;
    }

    public void setDeltaTransitionTimeUnit(int deltaTransitionTimeUnit) {
        this.deltaTransitionTimeUnit = deltaTransitionTimeUnit;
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

    /**
     * Only assigns; nothing in this class ties autoType to manualClear, activeType or hfRange.
     */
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

    public int getEmergencyPublishAddress() {
        return emergencyPublishAddress;
    }

    public void setEmergencyPublishAddress(int emergencyPublishAddress) {
        this.emergencyPublishAddress = emergencyPublishAddress;
    }

    public int getFuncTestTime() {
        return funcTestTime;
    }

    /**
     * Replaces the clearData default of 12; any int is accepted, including zero or negative
     * values.
     */
    public void setFuncTestTime(int funcTestTime) {
        this.funcTestTime = funcTestTime;
    }

    public int getFuncTestStartType() {
        return funcTestStartType;
    }

    public void setFuncTestStartType(int funcTestStartType) {
        this.funcTestStartType = funcTestStartType;
    }

    public int getDurationTestTime() {
        return durationTestTime;
    }

    public void setDurationTestTime(int durationTestTime) {
        this.durationTestTime = durationTestTime;
    }

    public int getDurationEndType() {
        return durationEndType;
    }

    public void setDurationEndType(int durationEndType) {
        this.durationEndType = durationEndType;
    }

    public int getDurationStartType() {
        return durationStartType;
    }

    public void setDurationStartType(int durationStartType) {
        this.durationStartType = durationStartType;
    }

    public int getFireAlarmNormalStatus() {
        return fireAlarmNormalStatus;
    }

    public void setFireAlarmNormalStatus(int fireAlarmNormalStatus) {
        this.fireAlarmNormalStatus = fireAlarmNormalStatus;
    }

    public int getFireAlarmActivateStatus() {
        return fireAlarmActivateStatus;
    }

    public void setFireAlarmActivateStatus(int fireAlarmActivateStatus) {
        this.fireAlarmActivateStatus = fireAlarmActivateStatus;
    }

    public int getIsMultiScene() {
        return isMultiScene;
    }

    public void setIsMultiScene(int isMultiScene) {
        this.isMultiScene = isMultiScene;
    }

    public String getMultiScene() {
        return multiScene;
    }

    /**
     * Accepts null, which writeToParcel passes on through writeString.
     */
    public void setMultiScene(String multiScene) {
        this.multiScene = multiScene;
    }

    public int getIsOldCCT() {
        return isOldCCT;
    }

    /**
     * Paired with isCCT; clearData resets both to 0, and neither setter changes the other.
     */
    public void setIsOldCCT(int isOldCCT) {
        this.isOldCCT = isOldCCT;
    }
}
