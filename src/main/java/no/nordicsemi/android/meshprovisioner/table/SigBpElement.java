/*
 * Extends SigElement with thirty int settings (publish addresses, fade and delta time unit/step
 * pairs, level and CCT deltas, six scene IDs and several flags) and carries them through Android's
 * Parcel mechanism. Defaults come from the field initializers and the instance initializer block,
 * which fetches four scene IDs from DbDataUtil.INSTANCE; clearData later reapplies the same
 * values. writeToParcel writes the parent's data first and then the thirty ints in a fixed order,
 * and the Parcel constructor reads them back in that same order after super(in), so the two lists
 * must always change together. The remaining methods are getters and setters that store values
 * without any validation.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlelix.sig.util.DbDataUtil;

public class SigBpElement extends SigElement implements Parcelable {

    /**
     * Fixes the Java serialization identifier, so instances serialized earlier stay readable only
     * while this value is unchanged.
     */
    private static final long serialVersionUID = -2493665268933419385L;

    /**
     * Sets only the parent's state. Every setting here keeps its default, because Java runs the
     * field initializers and the instance initializer block right after super returns.
     */
    public SigBpElement(String bleDeviceKey, int unicastAddress, int cid, int deviceState, int meshUuid,
                        String localSession, String bleMacId) {
        super(bleDeviceKey, unicastAddress, cid, deviceState, meshUuid,
                localSession, bleMacId);
    }

    /**
     * Several parameter names differ from the fields they fill: cleanSceneEnableFlag goes to
     * sceneCtrl, voiceSet to voiceFlag, keyFunction to onOffType, backToFactorySet to
     * quitCleanTime and AppManualControlSubscribeAddress to manualPublishAddress. Keep this
     * mapping in mind when calling by position, since all thirty arguments are ints and the
     * compiler cannot catch a swapped pair.
     */
    public SigBpElement(String bleDeviceKey, int unicastAddress, int cid,
                        int deviceState, int meshUuid, String localSession,
                        String bleMacId, int panelType,
                        int onoffAddress, int levelAddress, int scenePublishAddress,
                        int toOnTimeUnits, int toOnStepResolution, int toOffTimeUnits, int toOffStepResolution,
                        int levelType, int deltaLevelTimeUnits, int deltaLevelStepResolution, int deltaLevel,
                        int cctType, int deltaCCTTimeUnits, int deltaCCTStepResolution, int deltaCCT,
                        int sceneFadeTimeUnits, int sceneFadeStepResolution,
                        int cleanSceneEnableFlag, int scene1, int scene2, int scene3, int scene4, int scene5, int scene6,
                        int voiceSet, int vibrate,
                        int keyFunction, int backToFactorySet,int AppManualControlSubscribeAddress) {
        super(bleDeviceKey, unicastAddress, cid,
                deviceState, meshUuid,
                localSession, bleMacId);

        // These assignments run after the field initializers and the instance block, so every
        // default set there is replaced by the caller's argument.
        this.panelType = panelType;
        this.onOffPublishAddress = onoffAddress;
        this.levelPublishAddress = levelAddress;
        this.scenePublishAddress = scenePublishAddress;
        this.onFadeTimeUnit = toOnTimeUnits;
        this.onFadeTimeSteps = toOnStepResolution;
        this.offFadeTimeUnit = toOffTimeUnits;
        this.offFadeTimeSteps = toOffStepResolution;
        this.levelType = levelType;
        this.deltaLevelTimeUnit = deltaLevelTimeUnits;
        this.deltaLevelTimeSteps = deltaLevelStepResolution;
        this.deltaLevel = deltaLevel;
        this.cctType = cctType;
        this.deltaCCTTimeUnit = deltaCCTTimeUnits;
        this.deltaCCTTimeSteps = deltaCCTStepResolution;
        this.deltaCCT = deltaCCT;
        this.sceneFadeTimeUnit = sceneFadeTimeUnits;
        this.sceneFadeTimeSteps = sceneFadeStepResolution;
        this.sceneCtrl = cleanSceneEnableFlag;
        this.scene1 = scene1;
        this.scene2 = scene2;
        this.scene3 = scene3;
        this.scene4 = scene4;
        this.scene5 = scene5;
        this.scene6 = scene6;
        this.voiceFlag = voiceSet;
        this.vibrate = vibrate;
        this.onOffType = keyFunction;
        this.quitCleanTime = backToFactorySet;
        this.manualPublishAddress = AppManualControlSubscribeAddress;

    }

    /**
     * Reached through CREATOR. super(in) must consume exactly the bytes that
     * SigElement.writeToParcel wrote, so that the reads below start at this class's first int.
     */
    protected SigBpElement(Parcel in) {
        super(in);
        scene2 = DbDataUtil.INSTANCE.getK75Lightness_SceneID();
        scene3 = DbDataUtil.INSTANCE.getKHalfLightness_SceneID();
        scene4 = DbDataUtil.INSTANCE.getK10Lightness_SceneID();
        scene5 = 0;
        scene6 = 0;
        voiceFlag = 0;
        vibrate = 2;
        onOffType = 0;
        quitCleanTime = 60;
        this.manualPublishAddress = 0xfefd;
        // The read order from here on mirrors writeToParcel one for one. For example, the fourth
        // int written, scenePublishAddress, is the fourth int read; moving or adding a single read
        // shifts every later field.
        this.panelType = in.readInt();
        this.onOffPublishAddress = in.readInt();
        this.levelPublishAddress = in.readInt();
        this.scenePublishAddress = in.readInt();
        this.onFadeTimeUnit = in.readInt();
        this.onFadeTimeSteps = in.readInt();
        this.offFadeTimeUnit = in.readInt();
        this.offFadeTimeSteps = in.readInt();
        this.levelType = in.readInt();
        this.deltaLevelTimeUnit = in.readInt();
        this.deltaLevelTimeSteps = in.readInt();
        this.deltaLevel = in.readInt();
        this.cctType = in.readInt();
        this.deltaCCTTimeUnit = in.readInt();
        this.deltaCCTTimeSteps = in.readInt();
        this.deltaCCT = in.readInt();
        this.sceneFadeTimeUnit = in.readInt();
        this.sceneFadeTimeSteps = in.readInt();
        this.sceneCtrl = in.readInt();
        this.scene1 = in.readInt();
        this.scene2 = in.readInt();
        this.scene3 = in.readInt();
        this.scene4 = in.readInt();
        this.scene5 = in.readInt();
        this.scene6 = in.readInt();
        this.voiceFlag = in.readInt();
        this.vibrate = in.readInt();
        this.onOffType = in.readInt();
        this.quitCleanTime = in.readInt();
        this.manualPublishAddress = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, so it
     * has to keep this exact name and modifiers.
     */
    public static final Creator<SigBpElement> CREATOR = new Creator<SigBpElement>() {
        @Override
        public SigBpElement createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which restores both the parent's
            // fields and this class's fields.
            return new SigBpElement(in);
        }

        @Override
        public SigBpElement[] newArray(int size) {
            // Lets the framework allocate a typed array when it unparcels a list or array of these
            // elements.
            return new SigBpElement[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero means that no file descriptors or other special objects are written into the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first, because the Parcel constructor calls super(in) before
        // it reads any of the ints below.
        super.writeToParcel(dest, flags);
        // Thirty ints follow in a fixed order. A field added to the class has to be written here
        // and read in the Parcel constructor at the same position, or values will land in the
        // wrong fields.
        dest.writeInt(this.panelType);
        dest.writeInt(this.onOffPublishAddress);
        dest.writeInt(this.levelPublishAddress);
        dest.writeInt(this.scenePublishAddress);
        dest.writeInt(this.onFadeTimeUnit);
        dest.writeInt(this.onFadeTimeSteps);
        dest.writeInt(this.offFadeTimeUnit);
        dest.writeInt(this.offFadeTimeSteps);
        dest.writeInt(this.levelType);
        dest.writeInt(this.deltaLevelTimeUnit);
        dest.writeInt(this.deltaLevelTimeSteps);
        dest.writeInt(this.deltaLevel);
        dest.writeInt(this.cctType);
        dest.writeInt(this.deltaCCTTimeUnit);
        dest.writeInt(this.deltaCCTTimeSteps);
        dest.writeInt(this.deltaCCT);
        dest.writeInt(this.sceneFadeTimeUnit);
        dest.writeInt(this.sceneFadeTimeSteps);
        dest.writeInt(this.sceneCtrl);
        dest.writeInt(this.scene1);
        dest.writeInt(this.scene2);
        dest.writeInt(this.scene3);
        dest.writeInt(this.scene4);
        dest.writeInt(this.scene5);
        dest.writeInt(this.scene6);
        dest.writeInt(this.voiceFlag);
        dest.writeInt(this.vibrate);
        dest.writeInt(this.onOffType);
        dest.writeInt(this.quitCleanTime);
        dest.writeInt(this.manualPublishAddress);
    }

    /**
     * Resets every setting of this class to the values that the field initializers and the
     * instance block give a new object; the parent's state is not touched. The four scene IDs are
     * fetched again from DbDataUtil.INSTANCE on each call, so they follow whatever it returns at
     * that moment.
     */
    public void clearData() {
        this.panelType = 1;
        this.onOffPublishAddress = 0xfefd;
        this.levelPublishAddress = 0xfefd;
        this.scenePublishAddress = 0xfefd;
        this.onFadeTimeUnit = 0;
        this.onFadeTimeSteps = 7;
        this.offFadeTimeUnit = 0;
        this.offFadeTimeSteps = 7;
        this.levelType = 2;
        this.deltaLevelTimeUnit = 0;
        this.deltaLevelTimeSteps = 3;
        this.deltaLevel = 3932;
        this.cctType = 2;
        this.deltaCCTTimeUnit = 0;
        this.deltaCCTTimeSteps = 3;
        this.deltaCCT = 3932;
        this.sceneFadeTimeUnit = 0;
        this.sceneFadeTimeSteps = 7;
        this.sceneCtrl = 0;
        // scene1 through scene4 take their IDs from DbDataUtil, while scene5 and scene6 go back to
        // 0.
        this.scene1 = DbDataUtil.INSTANCE.getKAllLightness_SceneID();
        this.scene2 = DbDataUtil.INSTANCE.getK75Lightness_SceneID();
        this.scene3 = DbDataUtil.INSTANCE.getKHalfLightness_SceneID();
        this.scene4 = DbDataUtil.INSTANCE.getK10Lightness_SceneID();
        this.scene5 = 0;
        this.scene6 = 0;
        this.voiceFlag = 0;
        this.vibrate = 2;
        this.onOffType = 0;
        this.quitCleanTime = 60;
        this.manualPublishAddress = 0xfefd;
    }


    /**
     * The field initializers run in declaration order before the instance block below, and both
     * run before any constructor body past the super call.
     */
    private int sceneCtrl = 0;
    private int panelType = 1;
    private int scene2;
    private int scene3;
    private int scene4;
    private int scene5;
    private int scene6;
    private int onOffPublishAddress = 0xfefd;
    private int levelPublishAddress = 0xfefd;
    private int scenePublishAddress = 0xfefd;
    private int onFadeTimeUnit = 0;
    private int onFadeTimeSteps = 7;
    private int offFadeTimeUnit = 0;
    private int offFadeTimeSteps = 7;
    private int levelType = 2;
    private int deltaLevelTimeUnit = 0;
    private int deltaLevelTimeSteps = 3;
    private int deltaLevel = 3932;
    private int cctType = 2;
    private int deltaCCTTimeUnit = 0;
    private int deltaCCTTimeSteps = 3;
    private int deltaCCT = 3932;
    private int sceneFadeTimeUnit = 0;
    private int sceneFadeTimeSteps = 7;
    /**
     * scene1 has no initializer here. It is set only by the instance block, the constructors,
     * clearData or its setter.
     */
    private int scene1 ;
    private int voiceFlag;
    private int vibrate;
    private int onOffType;
    private int quitCleanTime;
    private int manualPublishAddress;

    // Default scene IDs and panel settings applied by every constructor
    {
        // Because this block runs for every constructor, DbDataUtil.INSTANCE must be ready
        // whenever any SigBpElement is created, including during unparceling.
        scene1 = DbDataUtil.INSTANCE.getKAllLightness_SceneID();
        scene2 = DbDataUtil.INSTANCE.getK75Lightness_SceneID();
        scene3 = DbDataUtil.INSTANCE.getKHalfLightness_SceneID();
        scene4 = DbDataUtil.INSTANCE.getK10Lightness_SceneID();
        scene5 = 0;
        scene6 = 0;
        voiceFlag = 0;
        vibrate = 2;
        onOffType = 0;
        quitCleanTime = 60;
        manualPublishAddress = 0xfefd;
    }

    public int getSceneCtrl() {
        return sceneCtrl;
    }

    /**
     * Holds the value passed as cleanSceneEnableFlag in the full constructor. Its default is 0,
     * both at declaration and after clearData.
     */
    public void setSceneCtrl(int sceneCtrl) {
        this.sceneCtrl = sceneCtrl;
    }

    public int getPanelType() {
        return panelType;
    }

    /**
     * Stored as given; the default is 1, both at declaration and after clearData.
     */
    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public int getScene5() {
        return scene5;
    }

    /**
     * scene5 and scene6 default to 0, unlike scene1 through scene4, which start with IDs from
     * DbDataUtil.
     */
    public void setScene5(int scene5) {
        this.scene5 = scene5;
    }

    public int getScene6() {
        return scene6;
    }

    public void setScene6(int scene6) {
        this.scene6 = scene6;
    }

    public int getOnOffPublishAddress() {
        return onOffPublishAddress;
    }

    /**
     * The three publish addresses all default to 0xfefd, and so does manualPublishAddress.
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

    public int getScenePublishAddress() {
        return scenePublishAddress;
    }

    public void setScenePublishAddress(int scenePublishAddress) {
        this.scenePublishAddress = scenePublishAddress;
    }

    public int getOnFadeTimeUnit() {
        return onFadeTimeUnit;
    }

    /**
     * Each fade, delta-level and delta-CCT timing is kept as a separate unit field and step field,
     * and each half is parcelled as its own int. Their defaults are unit 0 with steps 7 for the
     * on, off and scene fades, and unit 0 with steps 3 for the level and CCT deltas.
     */
    public void setOnFadeTimeUnit(int onFadeTimeUnit) {
        this.onFadeTimeUnit = onFadeTimeUnit;
    }

    public int getOnFadeTimeSteps() {
        return onFadeTimeSteps;
    }

    public void setOnFadeTimeSteps(int onFadeTimeSteps) {
        this.onFadeTimeSteps = onFadeTimeSteps;
    }

    public int getOffFadeTimeUnit() {
        return offFadeTimeUnit;
    }

    public void setOffFadeTimeUnit(int offFadeTimeUnit) {
        this.offFadeTimeUnit = offFadeTimeUnit;
    }

    public int getOffFadeTimeSteps() {
        return offFadeTimeSteps;
    }

    public void setOffFadeTimeSteps(int offFadeTimeSteps) {
        this.offFadeTimeSteps = offFadeTimeSteps;
    }

    public int getLevelType() {
        return levelType;
    }

    /**
     * levelType and cctType both default to 2.
     */
    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public int getDeltaLevelTimeUnit() {
        return deltaLevelTimeUnit;
    }

    public void setDeltaLevelTimeUnit(int deltaLevelTimeUnit) {
        this.deltaLevelTimeUnit = deltaLevelTimeUnit;
    }

    public int getDeltaLevelTimeSteps() {
        return deltaLevelTimeSteps;
    }

    public void setDeltaLevelTimeSteps(int deltaLevelTimeSteps) {
        this.deltaLevelTimeSteps = deltaLevelTimeSteps;
    }

    public int getDeltaLevel() {
        return deltaLevel;
    }

    /**
     * deltaLevel and deltaCCT both default to 3932, and the value is stored without a range check.
     */
    public void setDeltaLevel(int deltaLevel) {
        this.deltaLevel = deltaLevel;
    }

    public int getCctType() {
        return cctType;
    }

    public void setCctType(int cctType) {
        this.cctType = cctType;
    }

    public int getDeltaCCTTimeUnit() {
        return deltaCCTTimeUnit;
    }

    public void setDeltaCCTTimeUnit(int deltaCCTTimeUnit) {
        this.deltaCCTTimeUnit = deltaCCTTimeUnit;
    }

    public int getDeltaCCTTimeSteps() {
        return deltaCCTTimeSteps;
    }

    public void setDeltaCCTTimeSteps(int deltaCCTTimeSteps) {
        this.deltaCCTTimeSteps = deltaCCTTimeSteps;
    }

    public int getDeltaCCT() {
        return deltaCCT;
    }

    public void setDeltaCCT(int deltaCCT) {
        this.deltaCCT = deltaCCT;
    }

    public int getSceneFadeTimeUnit() {
        return sceneFadeTimeUnit;
    }

    public void setSceneFadeTimeUnit(int sceneFadeTimeUnit) {
        this.sceneFadeTimeUnit = sceneFadeTimeUnit;
    }

    public int getSceneFadeTimeSteps() {
        return sceneFadeTimeSteps;
    }

    public void setSceneFadeTimeSteps(int sceneFadeTimeSteps) {
        this.sceneFadeTimeSteps = sceneFadeTimeSteps;
    }

    public int getScene1() {
        return scene1;
    }

    /**
     * Replaces the ID taken from DbDataUtil for this instance only; clearData or a new instance
     * fetches the DbDataUtil value again.
     */
    public void setScene1(int scene1) {
        this.scene1 = scene1;
    }

    public int getScene2() {
        return scene2;
    }

    public void setScene2(int scene2) {
        this.scene2 = scene2;
    }

    public int getScene3() {
        return scene3;
    }

    public void setScene3(int scene3) {
        this.scene3 = scene3;
    }

    public int getScene4() {
        return scene4;
    }

    public void setScene4(int scene4) {
        this.scene4 = scene4;
    }

    public int getVoiceFlag() {
        return voiceFlag;
    }

    public void setVoiceFlag(int voiceFlag) {
        this.voiceFlag = voiceFlag;
    }

    public int getVibrate() {
        return vibrate;
    }

    /**
     * The default is 2, and 0 for voiceFlag.
     */
    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public int getOnOffType() {
        return onOffType;
    }

    /**
     * Holds the value passed as keyFunction in the full constructor; the default is 0.
     */
    public void setOnOffType(int onOffType) {
        this.onOffType = onOffType;
    }

    public int getQuitCleanTime() {
        return quitCleanTime;
    }

    /**
     * Holds the value passed as backToFactorySet in the full constructor; the default is 60.
     */
    public void setQuitCleanTime(int quitCleanTime) {
        this.quitCleanTime = quitCleanTime;
    }

    public int getManualPublishAddress() {
        return manualPublishAddress;
    }

    /**
     * Holds the value passed as AppManualControlSubscribeAddress in the full constructor, and it
     * is the last int parcelled. The default is 0xfefd.
     */
    public void setManualPublishAddress(int manualPublishAddress) {
        this.manualPublishAddress = manualPublishAddress;
    }


}
