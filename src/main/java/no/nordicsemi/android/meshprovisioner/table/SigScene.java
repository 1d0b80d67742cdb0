/*
 * Holds one lighting scene's settings as a Parcelable value object, so it can be passed between
 * Android components or cloned. The convenience constructors fill in a fixed set of default values
 * through the full constructor, taking the network id from AppGlobalData. Static predicates sort
 * the integer scene-type constants into overlapping families. writeToParcel and the Parcel
 * constructor must stay in the same field order, because the Parcel holds no field names. deepCopy
 * relies on that pairing to clone a scene.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.bean.SelectLightSensorItemBean;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;

public class SigScene implements Parcelable {

    /**
     * Written first to the parcel. No constructor sets it, so it stays 0 until setId is called or
     * a parcel restores it.
     */
    private int id;

    private static final long serialVersionUID = -591218919586705189L;
    public static final int SCENE_TYPE_ERROR = 0;
    public static final int SCENE_TYPE_BASIC = 1;
    public static final int SCENE_TYPE_ON_OFF = 2;
    public static final int SCENE_TYPE_CONSTANT_INTERACTION = 3;
    public static final int SCENE_TYPE_BASIC_CONSTANT = 4;
    public static final int SCENE_TYPE_NO_CONSTANT_RHYTHM = 5;
    public static final int SCENE_TYPE_CONSTANT_RHYTHM = 6;
    public static final int SCENE_TYPE_TIME = 7;
    public static final int SCENE_TYPE_SUN = 8;
    public static final int SCENE_TYPE_SUN_NO_CONSTANT = 9;
    public static final int SCENE_TYPE_ANIMATIONS = 10;


    /**
     * Android looks for this public static field named CREATOR when it rebuilds a SigScene from a
     * Parcel, and deepCopy calls it directly.
     */
    public static final Creator<SigScene> CREATOR = new Creator<SigScene>() {
        @Override
        public SigScene createFromParcel(Parcel in) {
            return new SigScene(in);
        }

        @Override
        public SigScene[] newArray(int size) {
            return new SigScene[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel writes them, one read per write. Changing,
     * adding or dropping a step on only one side shifts every later value into the wrong field.
     */
    protected SigScene(Parcel in) {
        id = in.readInt();
        nid = in.readInt();
        name = in.readString();
        image = in.readString();
        sceneId = in.readInt();
        sceneType = in.readInt();
        imageType = in.readInt();
        sensorAddress = in.readInt();
        allLighting = in.readInt();
        luxOffEnable = in.readInt();
        luxOnEnable = in.readInt();
        curveX1 = in.readInt();
        curveY1 = in.readInt();
        curveX2 = in.readInt();
        curveY2 = in.readInt();
        luxOffValue = in.readInt();
        // luxConfigEndTime is the only long, so it must be read with readLong to match writeLong.
        luxConfigEndTime = in.readLong();
        lux = in.readInt();
        luxMax = in.readInt();
        luxMin = in.readInt();
        deltaLux = in.readInt();
        speedTimeUnit = in.readInt();
        speedTimeSteps = in.readInt();
        offDelayTimeUnit = in.readInt();
        offDelayTimeSteps = in.readInt();
        onDelayTimeUnit = in.readInt();
        onDelayTimeSteps = in.readInt();
        rhythmId = in.readInt();
        rhythmId2 = in.readInt();
        rhythmPoints1 = in.readParcelable(SigThythm.class.getClassLoader());
        rhythmPoints2 = in.readParcelable(SigThythm.class.getClassLoader());
        rhythmPoints3 = in.readParcelable(SigThythm.class.getClassLoader());
        // A list written as null comes back as null here, and an empty list comes back as a new
        // empty ArrayList.
        lights = in.createTypedArrayList(SceneLightElement.CREATOR);
        // Read between lights and timeScenes because that is where writeToParcel puts it.
        selectLightSensorItemBean = in.readParcelable(SelectLightSensorItemBean.class.getClassLoader());
        timeScenes = in.createTypedArrayList(SceneTime.CREATOR);
        sensorPriority = in.readInt();
        sceneHide = in.readInt();
        reload = in.readInt();
        restart = in.readInt();
        needBindGroup = in.readInt();
        groupAddress=in.readInt();
    }

    private int nid;
    private String name;
    private String image;
    /**
     * No constructor assigns this field, so outside of setSelectLightSensorItemBean or a parcel
     * round trip it is null.
     */
    private SelectLightSensorItemBean selectLightSensorItemBean;
    private int sceneId;
    private int sceneType;
    private int imageType;
    private int sensorAddress;
    private int allLighting;
    private int luxOffEnable;
    private int luxOnEnable;
    private int curveX1;
    private int curveX2;
    private int curveY1;
    private int curveY2;
    private int luxOffValue;
    /**
     * The convenience constructors default this to -1.
     */
    private long luxConfigEndTime;
    private int lux;
    private int luxMax;
    private int luxMin;
    private int deltaLux;
    private int speedTimeUnit;
    private int speedTimeSteps;
    private int offDelayTimeUnit;
    private int offDelayTimeSteps;
    private int onDelayTimeUnit;
    private int onDelayTimeSteps;
    private int rhythmId;
    private int rhythmId2;
    private int sensorPriority;
    private int sceneHide;
    private int reload;
    private int restart;
    private int needBindGroup;
    private int groupAddress;
    /**
     * Not written to the parcel, so a scene rebuilt by CREATOR or deepCopy always starts
     * unselected.
     */
    private boolean isSelected = false;

    /**
     * Only the seven-argument constructor, the setters and the Parcel constructor assign these
     * three fields. Every other constructor leaves them null, and writeParcelable then writes a
     * null marker for each.
     */
    private SigThythm rhythmPoints1;
    private SigThythm rhythmPoints2;
    private SigThythm rhythmPoints3;

    /**
     * The convenience constructors give each scene its own new empty ArrayList. The seven-argument
     * constructor leaves both lists null, so callers must check for null before iterating.
     */
    private List<SceneLightElement> lights;
    private List<SceneTime> timeScenes;

    /**
     * Sets only the scene id, type, both rhythm ids, the three rhythm-point objects and
     * allLighting = 1. The name, image and both lists stay null, and nid and the other ints stay
     * 0.
     */
    public SigScene(int sceneId, int sceneType, int rhythmId,
                    int rhythmId2, SigThythm rhythmPoints1, SigThythm rhythmPoints2,
                    SigThythm rhythmPoints3) {
        this.sceneId = sceneId;
        this.sceneType = sceneType;
        this.rhythmId = rhythmId;
        this.rhythmId2 = rhythmId2;
        this.rhythmPoints1 = rhythmPoints1;
        this.rhythmPoints2 = rhythmPoints2;
        this.rhythmPoints3 = rhythmPoints3;
        this.allLighting = 1;
    }

    public SigScene(String name,int sceneType) {
        // Positional defaults traced against the full constructor's parameters: sceneId 0,
        // imageType 0, sensorAddress -1, allLighting 1, luxOffEnable 1, luxOnEnable 1, curveX1 30,
        // curveX2 550, curveY1 100, curveY2 10, luxOffValue 700, luxConfigEndTime -1, lux 400,
        // luxMax 300, luxMin 100, deltaLux 5, speed 0/20, off delay 2/3, on delay 1/10, both
        // rhythm ids -1, sensorPriority 1, reload 1, and 0 for the rest. The nid comes from the
        // network that AppGlobalData returns, which is dereferenced here.
        this(AppGlobalData.getCurrentSigNetwork().getNid(), name, "", 0, sceneType, 0, -1, 1, 1,
                1, 30, 550, 100, 10, 700, -1,
                400, 300, 100, 5, 0, 20,
                2, 3, 1, 10,
                -1, -1, new ArrayList<>(), new ArrayList<>(),
                1, 0, 1, 0,
                0, 0);
    }

    public SigScene(String name, int sceneId,int imageType) {
        // Same defaults as the name-and-type constructor, except that sceneId and imageType come
        // from the caller and sceneType is 0, the value of SCENE_TYPE_ERROR.
        this(AppGlobalData.getCurrentSigNetwork().getNid(), name, "", sceneId, 0,imageType, -1, 1, 1,
                1, 30, 550, 100, 10, 700, -1,
                400, 300, 100, 5, 0, 20,
                2, 3, 1, 10,
                -1, -1, new ArrayList<>(), new ArrayList<>(),
                1, 0, 1, 0,
                0, 0);
    }

    public SigScene(String name,int sceneId, int sceneType,int imageType) {
        // Same defaults again, with sceneId, sceneType and imageType all taken from the caller.
        this(AppGlobalData.getCurrentSigNetwork().getNid(), name, "", sceneId, sceneType,imageType, -1, 1, 1,
                1, 30, 550, 100, 10, 700, -1,
                400, 300, 100, 5, 0, 20,
                2, 3, 1, 10,
                -1, -1, new ArrayList<>(), new ArrayList<>(),
                1, 0, 1, 0,
                0, 0);
    }

    /**
     * The curve parameters are ordered X1, X2, Y1, Y2, unlike the parcel order, so positional
     * callers must follow this signature. The lists are stored by reference rather than copied,
     * and the rhythm points and sensor bean stay null.
     */
    public SigScene(int nid, String name, String image, int sceneId, int sceneType, int imageType, int sensorAddress, int allLighting,
                    int luxOffEnable, int luxOnEnable, int curveX1, int curveX2, int curveY1, int curveY2,
                    int luxOffValue, long luxConfigEndTime, int lux,
                    int luxMax, int luxMin, int deltaLux, int speedTimeUnit, int speedTimeSteps,
                    int offDelayTimeUnit, int offDelayTimeSteps, int onDelayTimeUnit,
                    int onDelayTimeSteps, int rhythmId, int rhythmId2,
                    List<SceneLightElement> lights, List<SceneTime> timeScenes, int sensorPriority,
                    int sceneHide, int reload, int restart,
                    int needBindGroup, int groupAddress
    ) {
        this.nid = nid;
        this.name = name;
        this.image = image;
        this.sceneId = sceneId;
        this.sceneType = sceneType;
        this.imageType = imageType;
        this.sensorAddress = sensorAddress;
        this.allLighting = allLighting;
        this.luxOffEnable = luxOffEnable;
        this.luxOnEnable = luxOnEnable;
        this.curveX1 = curveX1;
        this.curveX2 = curveX2;
        this.curveY1 = curveY1;
        this.curveY2 = curveY2;
        this.luxOffValue = luxOffValue;
        this.luxConfigEndTime = luxConfigEndTime;
        this.lux = lux;
        this.luxMax = luxMax;
        this.luxMin = luxMin;
        this.deltaLux = deltaLux;
        this.speedTimeUnit = speedTimeUnit;
        this.speedTimeSteps = speedTimeSteps;
        this.offDelayTimeUnit = offDelayTimeUnit;
        this.offDelayTimeSteps = offDelayTimeSteps;
        this.onDelayTimeUnit = onDelayTimeUnit;
        this.onDelayTimeSteps = onDelayTimeSteps;
        this.rhythmId = rhythmId;
        this.rhythmId2 = rhythmId2;
        this.lights = lights;
        this.timeScenes = timeScenes;
        this.sensorPriority = sensorPriority;
        this.sceneHide = sceneHide;
        this.reload = reload;
        this.restart = restart;
        this.needBindGroup = needBindGroup;
        this.groupAddress = groupAddress;
    }

    /**
     * True for types 3, 4, 6 and 8. SCENE_TYPE_SUN counts as constant here, but
     * SCENE_TYPE_SUN_NO_CONSTANT (9) does not.
     */
    public static boolean isConstantType(int sType) {
        return sType == SigScene.SCENE_TYPE_CONSTANT_INTERACTION || sType == SigScene.SCENE_TYPE_BASIC_CONSTANT || sType == SigScene.SCENE_TYPE_CONSTANT_RHYTHM || sType == SigScene.SCENE_TYPE_SUN;
    }

    /**
     * A subset of isConstantType that leaves out both rhythm-based constant types, 6 and 8.
     */
    public static boolean isConstantTypeNotRhyThm(int sType) {
        return sType == SigScene.SCENE_TYPE_CONSTANT_INTERACTION || sType == SigScene.SCENE_TYPE_BASIC_CONSTANT;
    }

    /**
     * True for types 5 and 9. Every type it accepts also passes isRhythmType.
     */
    public static boolean isNoConstantRhythm(int sType) {
        return sType == SigScene.SCENE_TYPE_NO_CONSTANT_RHYTHM || sType == SigScene.SCENE_TYPE_SUN_NO_CONSTANT;
    }

    /**
     * Types 0, 7 and 10 pass none of these predicates. Type 8, for example, passes both
     * isConstantType and isRhythmType.
     */
    public static boolean isBasicOnOffSceneType(int sType) {
        return sType == SigScene.SCENE_TYPE_BASIC || sType == SigScene.SCENE_TYPE_ON_OFF;
    }

    /**
     * True for types 5, 6, 8 and 9. This is the union of isNoConstantRhythm with the two rhythm
     * types that isConstantType accepts.
     */
    public static boolean isRhythmType(int sType) {
        return sType == SigScene.SCENE_TYPE_NO_CONSTANT_RHYTHM || sType == SigScene.SCENE_TYPE_CONSTANT_RHYTHM || sType == SigScene.SCENE_TYPE_SUN || sType == SigScene.SCENE_TYPE_SUN_NO_CONSTANT;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(nid);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(sceneId);
        dest.writeInt(sceneType);
        dest.writeInt(imageType);
        dest.writeInt(sensorAddress);
        dest.writeInt(allLighting);
        dest.writeInt(luxOffEnable);
        dest.writeInt(luxOnEnable);
        dest.writeInt(curveX1);
        dest.writeInt(curveY1);
        dest.writeInt(curveX2);
        dest.writeInt(curveY2);
        dest.writeInt(luxOffValue);
        dest.writeLong(luxConfigEndTime);
        dest.writeInt(lux);
        dest.writeInt(luxMax);
        dest.writeInt(luxMin);
        dest.writeInt(deltaLux);
        dest.writeInt(speedTimeUnit);
        dest.writeInt(speedTimeSteps);
        dest.writeInt(offDelayTimeUnit);
        dest.writeInt(offDelayTimeSteps);
        dest.writeInt(onDelayTimeUnit);
        dest.writeInt(onDelayTimeSteps);
        dest.writeInt(rhythmId);
        dest.writeInt(rhythmId2);
        // writeParcelable records the object's class name along with its data, so readParcelable
        // can rebuild a SigThythm or get back null.
        dest.writeParcelable(rhythmPoints1, flags);
        dest.writeParcelable(rhythmPoints2, flags);
        dest.writeParcelable(rhythmPoints3, flags);
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(lights);
        dest.writeParcelable(selectLightSensorItemBean, flags);
        dest.writeTypedList(timeScenes);
        dest.writeInt(sensorPriority);
        dest.writeInt(sceneHide);
        dest.writeInt(reload);
        dest.writeInt(restart);
        dest.writeInt(needBindGroup);
        dest.writeInt(groupAddress);
    }

    public int getLuxOffValue() {
        return luxOffValue;
    }

    public void setLuxOffValue(int luxOffValue) {
        this.luxOffValue = luxOffValue;
    }

    public long getLuxConfigEndTime() {
        return luxConfigEndTime;
    }

    public void setLuxConfigEndTime(long luxConfigEndTime) {
        this.luxConfigEndTime = luxConfigEndTime;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public int getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(int sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getAllLighting() {
        return allLighting;
    }

    public void setAllLighting(int allLighting) {
        this.allLighting = allLighting;
    }

    public int getLuxOffEnable() {
        return luxOffEnable;
    }

    public void setLuxOffEnable(int luxOffEnable) {
        this.luxOffEnable = luxOffEnable;
    }

    public int getLuxOnEnable() {
        return luxOnEnable;
    }

    public void setLuxOnEnable(int luxOnEnable) {
        this.luxOnEnable = luxOnEnable;
    }

    public int getCurveX1() {
        return curveX1;
    }

    public void setCurveX1(int curveX1) {
        this.curveX1 = curveX1;
    }

    public int getCurveX2() {
        return curveX2;
    }

    public void setCurveX2(int curveX2) {
        this.curveX2 = curveX2;
    }

    public int getCurveY1() {
        return curveY1;
    }

    public void setCurveY1(int curveY1) {
        this.curveY1 = curveY1;
    }

    public int getCurveY2() {
        return curveY2;
    }

    public void setCurveY2(int curveY2) {
        this.curveY2 = curveY2;
    }

    public int getLux() {
        return lux;
    }

    public void setLux(int lux) {
        this.lux = lux;
    }

    public int getLuxMax() {
        return luxMax;
    }

    public void setLuxMax(int luxMax) {
        this.luxMax = luxMax;
    }

    public int getLuxMin() {
        return luxMin;
    }

    public void setLuxMin(int luxMin) {
        this.luxMin = luxMin;
    }

    public int getDeltaLux() {
        return deltaLux;
    }

    public void setDeltaLux(int deltaLux) {
        this.deltaLux = deltaLux;
    }

    public int getSpeedTimeUnit() {
        return speedTimeUnit;
    }

    public void setSpeedTimeUnit(int speedTimeUnit) {
        this.speedTimeUnit = speedTimeUnit;
    }

    public int getSpeedTimeSteps() {
        return speedTimeSteps;
    }

    public void setSpeedTimeSteps(int speedTimeSteps) {
        this.speedTimeSteps = speedTimeSteps;
    }

    public int getOffDelayTimeUnit() {
        return offDelayTimeUnit;
    }

    public void setOffDelayTimeUnit(int offDelayTimeUnit) {
        this.offDelayTimeUnit = offDelayTimeUnit;
    }

    public int getOffDelayTimeSteps() {
        return offDelayTimeSteps;
    }

    public void setOffDelayTimeSteps(int offDelayTimeSteps) {
        this.offDelayTimeSteps = offDelayTimeSteps;
    }

    public int getOnDelayTimeUnit() {
        return onDelayTimeUnit;
    }

    public void setOnDelayTimeUnit(int onDelayTimeUnit) {
        this.onDelayTimeUnit = onDelayTimeUnit;
    }

    public int getOnDelayTimeSteps() {
        return onDelayTimeSteps;
    }

    public void setOnDelayTimeSteps(int onDelayTimeSteps) {
        this.onDelayTimeSteps = onDelayTimeSteps;
    }

    public int getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(int rhythmId) {
        this.rhythmId = rhythmId;
    }

    public int getRhythmId2() {
        return rhythmId2;
    }

    public void setRhythmId2(int rhythmId2) {
        this.rhythmId2 = rhythmId2;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * scene.
     */
    public List<SceneLightElement> getLights() {
        return lights;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up in
     * this scene.
     */
    public void setLights(List<SceneLightElement> lights) {
        this.lights = lights;
    }

    public List<SceneTime> getTimeScenes() {
        return timeScenes;
    }

    public void setTimeScenes(List<SceneTime> timeScenes) {
        this.timeScenes = timeScenes;
    }

    public SigThythm getRhythmPoints1() {
        return rhythmPoints1;
    }

    public void setRhythmPoints1(SigThythm rhythmPoints1) {
        this.rhythmPoints1 = rhythmPoints1;
    }

    public SigThythm getRhythmPoints2() {
        return rhythmPoints2;
    }

    public void setRhythmPoints2(SigThythm rhythmPoints2) {
        this.rhythmPoints2 = rhythmPoints2;
    }

    /**
     * Holds whatever object the setter or a parcel supplied, and is null for any freshly
     * constructed scene.
     */
    public SelectLightSensorItemBean getSelectLightSensorItemBean() {
        return selectLightSensorItemBean;
    }

    public void setSelectLightSensorItemBean(SelectLightSensorItemBean selectLightSensorItemBean) {
        this.selectLightSensorItemBean = selectLightSensorItemBean;
    }

    public SigThythm getRhythmPoints3() {
        return rhythmPoints3;
    }

    public void setRhythmPoints3(SigThythm rhythmPoints3) {
        this.rhythmPoints3 = rhythmPoints3;
    }

    public int getSensorPriority() {
        return sensorPriority;
    }

    public void setSensorPriority(int sensorPriority) {
        this.sensorPriority = sensorPriority;
    }

    public int getSceneHide() {
        return sceneHide;
    }

    public void setSceneHide(int sceneHide) {
        this.sceneHide = sceneHide;
    }

    public int getReload() {
        return reload;
    }

    public void setReload(int reload) {
        this.reload = reload;
    }

    public int getRestart() {
        return restart;
    }

    public void setRestart(int restart) {
        this.restart = restart;
    }

    public int getNeedBindGroup() {
        return needBindGroup;
    }

    public void setNeedBindGroup(int needBindGroup) {
        this.needBindGroup = needBindGroup;
    }

    /**
     * Defaults to 0 in the convenience constructors and is written last to the parcel.
     */
    public int getGroupAddress() {
        return groupAddress;
    }

    public void setGroupAddress(int groupAddress) {
        this.groupAddress = groupAddress;
    }

    /**
     * Kept only in memory; see the note on the field about parcel round trips.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Copies the scene through a Parcel, so the copy holds every parceled field, lights, time
     * scenes and rhythm points included; isSelected starts false.
     */
    public SigScene deepCopy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // Moves the read position back to the start after writing, so createFromParcel reads
            // from the first value instead of from the end of the data.
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            // Runs after createFromParcel has finished reading, and returns the Parcel to the
            // system pool even if reading throws.
            parcel.recycle();
        }
    }
}
