/*
 * Holds one lighting configuration template: scene behaviour, motion-sensor timing, load and
 * power-on settings, and the emergency self-test schedule. These are stored as flat primitive
 * fields plus a derived curveScene. Instances come from three constructors. The full-argument one
 * is given every value. The no-argument one lets clearDataToDefault fill defaults, then takes
 * network and user ids from AppGlobalData. The third reads a Parcel. The first two call initScene,
 * which builds curveScene from the rhythm JSON strings for rhythm scene types 5, 6, 8 and 9; the
 * Parcel path restores curveScene as written instead. The remaining methods turn the stored values
 * into SigScene, MotionSensorElement, SVSimpleJsonBean and EmergencyElement objects, and
 * getConfigSigScene also saves corridor scenes to the scene table.
 */
package no.nordicsemi.android.meshprovisioner.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlelix.sig.AppGlobalData;
import com.lanlelix.sig.bean.SVSimpleJsonBean;
import com.lanlelix.sig.protocol.DeviceManager;
import com.lanlelix.sig.protocol.LightInfo;
import com.lanlelix.sig.util.AppInitUtil;
import com.lanlelix.sig.util.DbDataUtil;
import com.lanlelix.sig.util.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;

public class ConfigFile implements Parcelable {
    private long configId;  //文件ID
    /**
     * Configuration kind. isCorridorType treats 2 as a corridor setup, which changes where
     * getConfigSigScene takes light levels from and makes it save the scene. clearDataToDefault
     * sets 1.
     */
    private int configType;
    private  int isTemplate;
    private int uid;   //用户ID
    private String name; // 配置文件名
    /**
     * Network id kept as text. The no-argument constructor fills it with String.valueOf of the
     * current network's numeric nid when it is still empty and a network is selected.
     * getConfigSigScene reads the current network's nid directly rather than this field.
     */
    private String nid;
    private String userName;
    private String remark; //备注
    private long date; //创建时间
    private String staircaseScenes;
    private int publishAddress;
    private int hasMotionSensor;
    private int hasLuxSensor;

    
    //以下是场景信息
    private int sceneType;
    /**
     * Whole-scene level and colour temperature (defaults 100 and 6500) and the T2 ambient pair
     * (defaults 10 and 6500). getSimpleJsonBeanByConfigFile exports them, while getConfigSigScene
     * takes its levels from its arguments or from the lights.
     */
    private int t1Lightness;
    private int t1CCT;
    private int t2Lightness;
    private int t2CCT;
    /**
     * No default is set for the safe-lighting pair, so a new instance holds 0 for both.
     */
    private int t1SafeLightness;
    private int t1SafeCCT;

    /**
     * Passed into each SigScene built here and into the exported bean; clearDataToDefault leaves
     * it 0.
     */
    private int sensorAddress;
    private int sensorPriority;
    /**
     * Copied onto the scene by getSigSceneByConfigFile; default 1.
     */
    private int allLighting;
    private int luxOffEnable;
    private int luxOnEnable;
    /**
     * Lux curve settings with defaults X1 30, X2 550, Y1 100, Y2 10. They are copied unchanged
     * into SigScene and the exported bean, and nothing here checks their order.
     */
    private int curveX1;
    private int curveX2;
    private int curveY1;
    private int curveY2;
    /**
     * Defaults are luxOffValue 700, lux 400, luxMax 300, luxMin 100 and deltaLux 5. No code here
     * keeps luxMin below luxMax or relates either to lux.
     */
    private int luxOffValue;
    private int lux;
    private int luxMax;
    private int luxMin;
    private int deltaLux;
    /**
     * Each delay is a unit code plus a step count. The defaults give the off delay unit 2 with 3
     * steps (commented as minutes) and the on delay unit 1 with 10 steps (commented as seconds).
     * The pairs always travel together into SigScene and the bean.
     */
    private int offDelayTimeUnit;
    private int offDelayTimeSteps;
    private int onDelayTimeUnit;
    private int onDelayTimeSteps;
    private int speedTimeUnit;
    private int speedTimeSteps; //  只有场景亮度可调时才有
    /**
     * JSON array of rhythm points, each with a time and a value. initScene turns it into the
     * colour-temperature SigThythm, while getSimpleJsonBeanByConfigFile reparses it on every call.
     */
    private String cctRhythm;
    /**
     * Source for initScene's lightness points when SigScene.isNoConstantRhythm(sceneType) is true,
     * and for the bean's second rhythm when the scene type is 5 or 9.
     */
    private String lightnessRhythm;
    /**
     * Source for initScene's lux points when isNoConstantRhythm is false, and for the bean's
     * second rhythm when the scene type is 6 or 8.
     */
    private String luxRhythm;
    //以上是场景信息

    //以下是运动型传感器信息
    private int t1FadeOnTimeUnit;
    private int t1FadeOnTimeSteps; //单位秒 渐变时间
    private int t1TimeUnit;
    private int t1TimeSteps; //保持时间
    private int t1FadeOffTimeUnit;
    private int t1FadeOffTimeSteps;
    private int t2TimeUnit;
    private int t2TimeSteps;
    /**
     * Motion-sensor behaviour values copied one-to-one by getMotionSensorElementByConfig. Defaults
     * are autoType 1, activeType 4 and hfRange 5, while manualClear is left at 0.
     */
    private int autoType;
    private int manualClear;
    private int activeType;
    private int hfRange;
    /**
     * Stored and parcelled. getMotionSensorElementByConfig sets the element's corridor flag to the
     * constant 0, not to this field; there is no default, so it starts at 0.
     */
    private  int corridorEnable;
    /**
     * Default 1.
     */
    private int safeLightingEnable;
    //以上是运动型传感器

    //以下是系统配置信息
    private int hasCCT;
    /**
     * A value of 0 makes getConfigSigScene convert the clamped lightness with
     * DbDataUtil.normalChangeToLogarithm. This applies only to lights whose isNCSDevice() is false
     * and whose product type is below DeviceManager.getHYLightProductType_0_1_10V(). The default 1
     * means no conversion.
     */
    private int isLinear;
    /**
     * Each of the three load-type flags defaults to 1.
     */
    private int loadTypeTail;
    private int loadType10V;
    private int loadTypeDali;
    /**
     * Defaults 100 and 1. getConfigSigScene clamps with each light's own LightInfo limits, not
     * with these fields.
     */
    private int maxLightness;
    private int minLightness;
    /**
     * clearDataToDefault takes both CCT bounds from AppGlobalData rather than from literals.
     */
    private int maxCCT;
    private int minCCT;
    private int powerOnStatus; // 0 上次电流 1 关闭 2开启
    /**
     * Power-on level and colour temperature default to 100 and 6500, with powerOnStatus 2.
     */
    private int powerOnLightness;
    private int powerOnCCT;
    private int clearManualType;   //  1：传感器，2：点动
    private int clearManualEndAction;
    private int clearManualEndTime;
    private int standardDaliDim; //0:非标准dali调光，1：标准dali调光
    private int enableEmergency; //0：未启用，1：自检 2：紧急状态自检
    /**
     * Passed as-is to EmergencyElement. The default is a fixed long literal set in
     * clearDataToDefault.
     */
    private long selfCheckMonth;
    private long selfCheckMinute;
    private int beginYearCheckType; //月初自检类型
    private int endYearCheckType; //月末自检类型
    private int dischargeType;  //0：未启用，1：时间
    /**
     * Used for the EmergencyElement when isDaliEmergency is false; default 10.
     */
    private long extendEmergencyTime; //小时
    private int enableDaliEmergency; //0：未启用，1：自检 2：紧急状态自检
    /**
     * Holds epoch seconds, since the default is Date().getTime()/1000 plus an offset. The function
     * test starts 15 minutes ahead and the duration test 30 minutes ahead.
     */
    private long startFunctionTestTime;
    private long startDurationTestTime;
    private int functionTestInterval; //功能测试间隔周期，以天单位
    private int durationTestInterval; //持续时间测试间隔周期，以周为单位
    private int maxTestDelay; //计划任务延迟执行时间 实际上传需要乘以60
    /**
     * Chosen over extendEmergencyTime when getEmergencyElementByConfigFile gets isDaliEmergency
     * true; default 0.
     */
    private long extendDaliEmergencyTime; //小时
    private String emergencySelfTestTimes; //设备自检结果上报次数
    private long downloadTime; //应用模板时间




    /**
     * Derived scene holding the rhythm point sets. initScene builds it only for rhythm scene
     * types, so it is null for the other types unless it came from a Parcel or setCurveScene.
     * getSigSceneByConfigFile reads its ids and points.
     */
    private SigScene curveScene;

    /**
     * Assigns each argument to its field and then calls initScene, which must run last because it
     * reads sceneType and the three rhythm strings. Parameters follow the field order, so adding a
     * field means adding it here, in the Parcel constructor and in writeToParcel at matching
     * positions.
     */
    public ConfigFile(long configId, int configType,int isTemplate ,int uid, String name, String nid, String userName, String remark, long date,
                      String staircaseScenes, int publishAddress, int hasMotionSensor, int hasLuxSensor,
                      int sceneType,int t1Lightness, int t1CCT, int t2Lightness, int t2CCT, int t1SafeLightness, int t1SafeCCT,
                      int sensorAddress, int sensorPriority, int allLighting, int luxOffEnable, int luxOnEnable, int curveX1, int curveX2, int curveY1, int curveY2,
                      int luxOffValue,int lux, int luxMax, int luxMin, int deltaLux,
                      int offDelayTimeUnit, int offDelayTimeSteps, int onDelayTimeUnit, int onDelayTimeSteps, int speedTimeUnit,
                      int speedTimeSteps, String cctRhythm, String lightnessRhythm, String luxRhythm, int t1FadeOnTimeUnit, int t1FadeOnTimeSteps, int t1TimeUnit,
                      int t1TimeSteps, int t1FadeOffTimeUnit, int t1FadeOffTimeSteps, int t2TimeUnit, int t2TimeSteps, int autoType, int manualClear, int activeType, int hfRange,
                      int corridorEnable, int safeLightingEnable,
                      int hasCCT, int isLinear, int loadTypeTail, int loadType10V, int loadTypeDali, int maxLightness, int minLightness,
                      int maxCCT, int minCCT, int powerOnStatus, int powerOnLightness, int powerOnCCT, int clearManualType, int clearManualEndAction,
                      int clearManualEndTime, int standardDaliDim, int enableEmergency, long selfCheckMonth, long selfCheckMinute, int beginYearCheckType, int endYearCheckType, int dischargeType, long extendEmergencyTime,
                      int enableDaliEmergency, long startFunctionTestTime, long startDurationTestTime, int functionTestInterval, int durationTestInterval, int maxTestDelay,
                      long extendDaliEmergencyTime, String emergencySelfTestTimes, long downloadTime) {
        this.configId = configId;
        this.configType = configType;
        this.isTemplate = isTemplate;
        this.uid = uid;
        this.name = name;
        this.nid = nid;
        this.userName = userName;
        this.remark = remark;
        this.date = date;
        this.staircaseScenes = staircaseScenes;
        this.publishAddress = publishAddress;
        this.hasMotionSensor = hasMotionSensor;
        this.hasLuxSensor = hasLuxSensor;
        this.sceneType = sceneType;
        this.t1Lightness = t1Lightness;
        this.t1CCT = t1CCT;
        this.t2Lightness = t2Lightness;
        this.t2CCT = t2CCT;
        this.t1SafeLightness = t1SafeLightness;
        this.t1SafeCCT = t1SafeCCT;

        this.sensorAddress = sensorAddress;
        this.sensorPriority = sensorPriority;
        this.allLighting = allLighting;
        this.luxOffEnable = luxOffEnable;
        this.luxOnEnable = luxOnEnable;
        this.curveX1 = curveX1;
        this.curveX2 = curveX2;
        this.curveY1 = curveY1;
        this.curveY2 = curveY2;
        this.luxOffValue = luxOffValue;
        this.lux = lux;
        this.luxMax = luxMax;
        this.luxMin = luxMin;
        this.deltaLux = deltaLux;
        this.offDelayTimeUnit = offDelayTimeUnit;
        this.offDelayTimeSteps = offDelayTimeSteps;
        this.onDelayTimeUnit = onDelayTimeUnit;
        this.onDelayTimeSteps = onDelayTimeSteps;
        this.speedTimeUnit = speedTimeUnit;
        this.speedTimeSteps = speedTimeSteps;
        this.cctRhythm = cctRhythm;
        this.lightnessRhythm = lightnessRhythm;
        this.luxRhythm = luxRhythm;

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

        this.corridorEnable = corridorEnable;
        this.safeLightingEnable = safeLightingEnable;

        this.hasCCT = hasCCT;
        this.isLinear = isLinear;
        this.loadTypeTail = loadTypeTail;
        this.loadType10V = loadType10V;
        this.loadTypeDali = loadTypeDali;
        this.maxLightness = maxLightness;
        this.minLightness = minLightness;
        this.maxCCT = maxCCT;
        this.minCCT = minCCT;

        this.powerOnStatus = powerOnStatus;
        this.powerOnLightness = powerOnLightness;
        this.powerOnCCT = powerOnCCT;
        this.clearManualType = clearManualType;
        this.clearManualEndAction = clearManualEndAction;
        this.clearManualEndTime = clearManualEndTime;
        this.standardDaliDim = standardDaliDim;
        this.enableEmergency = enableEmergency;
        this.selfCheckMonth = selfCheckMonth;
        this.selfCheckMinute = selfCheckMinute;
        this.beginYearCheckType = beginYearCheckType;
        this.endYearCheckType = endYearCheckType;
        this.dischargeType = dischargeType;
        this.extendEmergencyTime = extendEmergencyTime;
        this.enableDaliEmergency= enableDaliEmergency;
        this.startFunctionTestTime = startFunctionTestTime;
        this.startDurationTestTime = startDurationTestTime;
        this.functionTestInterval = functionTestInterval;
        this.durationTestInterval = durationTestInterval;
        this.maxTestDelay = maxTestDelay;
        this.extendDaliEmergencyTime = extendDaliEmergencyTime;
        this.emergencySelfTestTimes = emergencySelfTestTimes;
        this.downloadTime = downloadTime;
        //根据当前的参数 解析出所需的信息 如果前面场景之间关系有改变 请在此做处理
        initScene();
    }

    /**
     * Builds a configuration with default values, and the order matters. clearDataToDefault runs
     * first, then the nid and uid fallbacks, then initScene. With the default sceneType 2, which
     * is not a rhythm type, initScene leaves curveScene null.
     */
    public ConfigFile(){
        clearDataToDefault();
        // clearDataToDefault never sets nid, so it is null here. It is filled from the current
        // network when one is selected and stays null otherwise.
        if(TextUtils.isEmpty(nid) && AppGlobalData.getCurrentSigNetwork()!=null){
            nid = String.valueOf(AppGlobalData.getCurrentSigNetwork().getNid());
        }
        // The defaults also leave uid at 0, so this branch always runs. getSigUser() must return a
        // user, or the call throws.
        if(uid==0){
            uid = AppGlobalData.getSigUser().getUid();
        }
        initScene();
    }


    /**
     * Reads fields in exactly the order and widths writeToParcel writes them; one mismatch shifts
     * every later value. It does not call initScene, because curveScene is read back as the last
     * item.
     */
    protected ConfigFile(Parcel in) {
        configId = in.readLong();
        configType = in.readInt();
        isTemplate = in.readInt();
        uid = in.readInt();
        name = in.readString();
        nid = in.readString();
        userName = in.readString();
        remark = in.readString();
        date = in.readLong();
        staircaseScenes = in.readString();
        publishAddress = in.readInt();
        hasMotionSensor = in.readInt();
        hasLuxSensor = in.readInt();
        sceneType = in.readInt();
        t1Lightness = in.readInt();
        t1CCT = in.readInt();
        t2Lightness = in.readInt();
        t2CCT = in.readInt();
        t1SafeLightness = in.readInt();
        t1SafeCCT = in.readInt();

        sensorAddress = in.readInt();
        sensorPriority = in.readInt();
        allLighting = in.readInt();
        luxOffEnable = in.readInt();
        luxOnEnable = in.readInt();
        curveX1 = in.readInt();
        curveX2 = in.readInt();
        curveY1 = in.readInt();
        curveY2 = in.readInt();
        luxOffValue = in.readInt();
        lux= in.readInt();
        luxMax = in.readInt();
        luxMin = in.readInt();
        deltaLux = in.readInt();
        offDelayTimeUnit = in.readInt();
        offDelayTimeSteps = in.readInt();
        onDelayTimeUnit = in.readInt();
        onDelayTimeSteps = in.readInt();
        speedTimeUnit = in.readInt();
        speedTimeSteps = in.readInt();
        cctRhythm = in.readString();
        lightnessRhythm = in.readString();
        luxRhythm = in.readString();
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
        corridorEnable = in.readInt();
        safeLightingEnable = in.readInt();


        hasCCT = in.readInt();
        isLinear = in.readInt();
        loadTypeTail = in.readInt();
        loadType10V = in.readInt();
        loadTypeDali = in.readInt();
        maxLightness= in.readInt();
        minLightness= in.readInt();
        maxCCT = in.readInt();
        minCCT= in.readInt();
        powerOnStatus= in.readInt();
        powerOnLightness = in.readInt();
        powerOnCCT = in.readInt();
        clearManualType = in.readInt();
        clearManualEndAction = in.readInt();
        clearManualEndTime = in.readInt();
        standardDaliDim= in.readInt();
        enableEmergency = in.readInt();
        selfCheckMonth= in.readLong();
        selfCheckMinute = in.readLong();
        beginYearCheckType = in.readInt();
        endYearCheckType = in.readInt();
        dischargeType = in.readInt();
        extendEmergencyTime= in.readLong();
        enableDaliEmergency = in.readInt();
        startFunctionTestTime= in.readLong();
        startDurationTestTime = in.readLong();
        functionTestInterval= in.readInt();
        durationTestInterval = in.readInt();
        maxTestDelay = in.readInt();
        extendDaliEmergencyTime = in.readLong();
        emergencySelfTestTimes = in.readString();
        downloadTime = in.readLong();
        // readParcelable with SigScene's class loader returns the written scene, or null when a
        // null was written, matching the final write in writeToParcel.
        curveScene= in.readParcelable(SigScene.class.getClassLoader());
    }

    /**
     * Writes every field and then curveScene last. Each write must mirror the read at the same
     * position in the Parcel constructor, including long rather than int for date, the self-check
     * values, the test start times and both extended emergency times.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(configId);
        dest.writeInt(configType);
        dest.writeInt(isTemplate);
        dest.writeInt(uid);
        dest.writeString(name);
        dest.writeString(nid);
        dest.writeString(userName);
        dest.writeString(remark);
        dest.writeLong(date);
        dest.writeString(staircaseScenes);
        dest.writeInt(publishAddress);
        dest.writeInt(hasMotionSensor);
        dest.writeInt(hasLuxSensor);
        dest.writeInt(sceneType);
        dest.writeInt(t1Lightness);
        dest.writeInt(t1CCT);
        dest.writeInt(t2Lightness);
        dest.writeInt(t2CCT);
        dest.writeInt(t1SafeLightness);
        dest.writeInt(t1SafeCCT);

        dest.writeInt(sensorAddress);
        dest.writeInt(sensorPriority);
        dest.writeInt(allLighting);
        dest.writeInt(luxOffEnable);
        dest.writeInt(luxOnEnable);
        dest.writeInt(curveX1);
        dest.writeInt(curveX2);
        dest.writeInt(curveY1);
        dest.writeInt(curveY2);
        dest.writeInt(luxOffValue);
        dest.writeInt(lux);
        dest.writeInt(luxMax);
        dest.writeInt(luxMin);
        dest.writeInt(deltaLux);
        dest.writeInt(offDelayTimeUnit);
        dest.writeInt(offDelayTimeSteps);
        dest.writeInt(onDelayTimeUnit);
        dest.writeInt(onDelayTimeSteps);
        dest.writeInt(speedTimeUnit);
        dest.writeInt(speedTimeSteps);
        dest.writeString(cctRhythm);
        dest.writeString(lightnessRhythm);
        dest.writeString(luxRhythm);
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
        dest.writeInt(corridorEnable);
        dest.writeInt(safeLightingEnable);


        dest.writeInt(hasCCT);
        dest.writeInt(isLinear);
        dest.writeInt(loadTypeTail);
        dest.writeInt(loadType10V);
        dest.writeInt(loadTypeDali);
        dest.writeInt(maxLightness);
        dest.writeInt(minLightness);
        dest.writeInt(maxCCT);
        dest.writeInt(minCCT);
        dest.writeInt(powerOnStatus);
        dest.writeInt(powerOnLightness);
        dest.writeInt(powerOnCCT);
        dest.writeInt(clearManualType);
        dest.writeInt(clearManualEndAction);
        dest.writeInt(clearManualEndTime);
        dest.writeInt(standardDaliDim);
        dest.writeInt(enableEmergency);
        dest.writeLong(selfCheckMonth);
        dest.writeLong(selfCheckMinute);
        dest.writeInt(beginYearCheckType);
        dest.writeInt(endYearCheckType);
        dest.writeInt(dischargeType);
        dest.writeLong(extendEmergencyTime);
        dest.writeInt(enableDaliEmergency);
        dest.writeLong(startFunctionTestTime);
        dest.writeLong(startDurationTestTime);
        dest.writeInt(functionTestInterval);
        dest.writeInt(durationTestInterval);
        dest.writeInt(maxTestDelay);
        dest.writeLong(extendDaliEmergencyTime);
        dest.writeString(emergencySelfTestTimes);
        dest.writeLong(downloadTime);
        dest.writeParcelable(curveScene,flags);
    }


    /**
     * Reports no special contents flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses it to rebuild instances through the protected Parcel constructor and to
     * allocate arrays of them.
     */
    public static final Creator<ConfigFile> CREATOR = new Creator<ConfigFile>() {
        @Override
        public ConfigFile createFromParcel(Parcel in) {
            return new ConfigFile(in);
        }

        @Override
        public ConfigFile[] newArray(int size) {
            return new ConfigFile[size];
        }
    };

    /**
     * Acts only for rhythm scene types and otherwise leaves curveScene unchanged. Exactly one of
     * thythm (lightness) and thythm1 (lux) is built, chosen by SigScene.isNoConstantRhythm, while
     * the colour-temperature thythm2 is always built. All three use the SV_T1 scene id. The
     * lightness or lux points go on curve 1 and the CCT points on curve 2, and the final flag is
     * true only for CCT.
     */
    private void initScene(){
        if(isRhythmSceneType()){
            SigThythm thythm = null;
            SigThythm thythm1 = null;

            if(SigScene.isNoConstantRhythm(sceneType)){
                thythm = AppInitUtil.configFilePointToSigThythm(lightnessRhythm,DbDataUtil.getSV_T1_SceneID(),  DbDataUtil.getSV_CURVE_1(),
                        sceneType,false);

            }else{
                thythm1 = AppInitUtil.configFilePointToSigThythm(luxRhythm,DbDataUtil.getSV_T1_SceneID(), DbDataUtil.getSV_CURVE_1(),
                        sceneType,false);   //亮度
            }
            SigThythm thythm2 = AppInitUtil.configFilePointToSigThythm(cctRhythm,DbDataUtil.getSV_T1_SceneID(), DbDataUtil.getSV_CURVE_2(),
                    sceneType,true);  //色温
            // The point sets are passed as lux, lightness, CCT, so whichever of the first two was
            // not built goes in as null.
            curveScene = new SigScene(DbDataUtil.getSV_T1_SceneID(),sceneType,DbDataUtil.getSV_CURVE_1(),DbDataUtil.getSV_CURVE_2(),  thythm1,thythm,thythm2);
        }
    }



    /**
     * Sets the defaults for a new configuration. Anything not listed keeps its Java default of 0
     * or null. That includes configId, uid, nid, remark, the rhythm strings, sensorAddress,
     * t1FadeOnTimeUnit, t1FadeOffTimeUnit, manualClear, corridorEnable, enableEmergency and
     * dischargeType.
     */
    private void clearDataToDefault() {
        userName = "";
        name = "--";
        configType = 1;
        sceneType = 2;
        hasMotionSensor = 1;
        hasLuxSensor = 1;
        sensorPriority = 1;
        allLighting = 1;
        luxOffEnable = 1;
        luxOnEnable = 1;
        curveX1 = 30;
        curveX2 = 550;
        curveY1 = 100;
        curveY2 = 10;
        luxOffValue = 700;
        lux = 400;
        luxMax = 300;
        luxMin = 100;
        deltaLux = 5;
        isTemplate = 1;
        standardDaliDim = 1;
        offDelayTimeUnit =2;
        offDelayTimeSteps = 3; //单位分钟
        onDelayTimeUnit = 1 ; //单位秒
        onDelayTimeSteps  = 10; //延时10秒
        speedTimeUnit = 1; //单位秒
        speedTimeSteps = 2; //恒定亮度时才有
        t1FadeOnTimeSteps = 7; // "T1渐变时间"
        t1TimeUnit = 3;
        t1TimeSteps = 2;
        t1FadeOffTimeSteps = 7; // "T1渐变时间"

        t2TimeUnit = 1;
        t2TimeSteps = 5;
        autoType = 1;
        activeType = 4; //持续
        hfRange = 5;

        hasCCT = 1;
        isLinear = 1; //默认都是线性模式
        loadType10V = 1;
        loadTypeDali = 1;
        loadTypeTail = 1;
        maxLightness = 100;
        minLightness = 1;
        // Taking the CCT range from AppGlobalData makes a new instance's bounds depend on app-wide
        // state when it is created.
        maxCCT = AppGlobalData.getNCS_MAX_CCT();
        minCCT= AppGlobalData.getNCS_MIN_CCT();
        powerOnStatus= 2;
        powerOnLightness = 100;
        powerOnCCT= 6500;
        clearManualType = 2;  //默认没有开灯作为结束信号
        t1Lightness = 100; // "整个场景亮度"
        t1CCT = 6500; // "整个场景色温"
        t2Lightness = 10; // "环境亮度"
        t2CCT = 6500; // "整个场景色温"
        selfCheckMonth= 9786709L;
        beginYearCheckType = 1;
        endYearCheckType = 6;
        extendEmergencyTime = 10;
        safeLightingEnable = 1;
        functionTestInterval = 7;
        durationTestInterval = 52;
        maxTestDelay= 7;
        extendDaliEmergencyTime = 0;
        // Result is in epoch seconds. If the clock reads 1,000,000 ms, this gives 1,000 + 1,800 =
        // 2,800, which is 30 minutes later. The next line adds 900 seconds, 15 minutes.
        startDurationTestTime = new Date().getTime()/1000 + 30*60;
        startFunctionTestTime = new Date().getTime()/1000 + 15*60;
    }


    public int getStandardDaliDim() {
        return standardDaliDim;
    }

    public void setStandardDaliDim(int standardDaliDim) {
        this.standardDaliDim = standardDaliDim;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStaircaseScenes() {
        return staircaseScenes;
    }

    public void setStaircaseScenes(String staircaseScenes) {
        this.staircaseScenes = staircaseScenes;
    }

    public int getPublishAddress() {
        return publishAddress;
    }

    public void setPublishAddress(int publishAddress) {
        this.publishAddress = publishAddress;
    }

    public int getHasMotionSensor() {
        return hasMotionSensor;
    }

    public void setHasMotionSensor(int hasMotionSensor) {
        this.hasMotionSensor = hasMotionSensor;
    }

    public int getHasLuxSensor() {
        return hasLuxSensor;
    }

    public void setHasLuxSensor(int hasLuxSensor) {
        this.hasLuxSensor = hasLuxSensor;
    }

    public int getSceneType() {
        return sceneType;
    }

    /**
     * Does not rebuild curveScene, since initScene runs only in the constructors. A scene type
     * changed here leaves curveScene as it was built for the old type, or null.
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getT1Lightness() {
        return t1Lightness;
    }

    public void setT1Lightness(int t1Lightness) {
        this.t1Lightness = t1Lightness;
    }

    public int getT1CCT() {
        return t1CCT;
    }

    public void setT1CCT(int t1CCT) {
        this.t1CCT = t1CCT;
    }

    public int getT2Lightness() {
        return t2Lightness;
    }

    public void setT2Lightness(int t2Lightness) {
        this.t2Lightness = t2Lightness;
    }

    public int getT2CCT() {
        return t2CCT;
    }

    public void setT2CCT(int t2CCT) {
        this.t2CCT = t2CCT;
    }

    public int getT1SafeLightness() {
        return t1SafeLightness;
    }

    public void setT1SafeLightness(int t1SafeLightness) {
        this.t1SafeLightness = t1SafeLightness;
    }

    public int getT1SafeCCT() {
        return t1SafeCCT;
    }

    public void setT1SafeCCT(int t1SafeCCT) {
        this.t1SafeCCT = t1SafeCCT;
    }

    public int getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(int sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getSensorPriority() {
        return sensorPriority;
    }

    public void setSensorPriority(int sensorPriority) {
        this.sensorPriority = sensorPriority;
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

    public int getLuxOffValue() {
        return luxOffValue;
    }

    public void setLuxOffValue(int luxOffValue) {
        this.luxOffValue = luxOffValue;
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

    public String getCctRhythm() {
        return cctRhythm;
    }

    /**
     * Stores the JSON only. curveScene keeps the points parsed at construction, while
     * getSimpleJsonBeanByConfigFile parses the new string on its next call; the same holds for the
     * other two rhythm setters.
     */
    public void setCctRhythm(String cctRhythm) {
        this.cctRhythm = cctRhythm;
    }

    public String getLightnessRhythm() {
        return lightnessRhythm;
    }

    public void setLightnessRhythm(String lightnessRhythm) {
        this.lightnessRhythm = lightnessRhythm;
    }

    public String getLuxRhythm() {
        return luxRhythm;
    }

    public void setLuxRhythm(String luxRhythm) {
        this.luxRhythm = luxRhythm;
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

    public int getCorridorEnable() {
        return corridorEnable;
    }

    public void setCorridorEnable(int corridorEnable) {
        this.corridorEnable = corridorEnable;
    }

    public int getSafeLightingEnable() {
        return safeLightingEnable;
    }

    public void setSafeLightingEnable(int safeLightingEnable) {
        this.safeLightingEnable = safeLightingEnable;
    }

    public int getHasCCT() {
        return hasCCT;
    }

    public void setHasCCT(int hasCCT) {
        this.hasCCT = hasCCT;
    }

    public int getIsLinear() {
        return isLinear;
    }

    public void setIsLinear(int isLinear) {
        this.isLinear = isLinear;
    }

    public int getLoadTypeTail() {
        return loadTypeTail;
    }

    public void setLoadTypeTail(int loadTypeTail) {
        this.loadTypeTail = loadTypeTail;
    }

    public int getLoadType10V() {
        return loadType10V;
    }

    public void setLoadType10V(int loadType10V) {
        this.loadType10V = loadType10V;
    }

    public int getLoadTypeDali() {
        return loadTypeDali;
    }

    public void setLoadTypeDali(int loadTypeDali) {
        this.loadTypeDali = loadTypeDali;
    }

    public int getMaxLightness() {
        return maxLightness;
    }

    public void setMaxLightness(int maxLightness) {
        this.maxLightness = maxLightness;
    }

    public int getMinLightness() {
        return minLightness;
    }

    public void setMinLightness(int minLightness) {
        this.minLightness = minLightness;
    }

    public int getMaxCCT() {
        return maxCCT;
    }

    public void setMaxCCT(int maxCCT) {
        this.maxCCT = maxCCT;
    }

    public int getMinCCT() {
        return minCCT;
    }

    public void setMinCCT(int minCCT) {
        this.minCCT = minCCT;
    }

    public int getPowerOnStatus() {
        return powerOnStatus;
    }

    public void setPowerOnStatus(int powerOnStatus) {
        this.powerOnStatus = powerOnStatus;
    }

    public int getPowerOnLightness() {
        return powerOnLightness;
    }

    public void setPowerOnLightness(int powerOnLightness) {
        this.powerOnLightness = powerOnLightness;
    }

    public int getPowerOnCCT() {
        return powerOnCCT;
    }

    public void setPowerOnCCT(int powerOnCCT) {
        this.powerOnCCT = powerOnCCT;
    }

    public int getClearManualType() {
        return clearManualType;
    }

    public void setClearManualType(int clearManualType) {
        this.clearManualType = clearManualType;
    }

    public int getClearManualEndAction() {
        return clearManualEndAction;
    }

    public void setClearManualEndAction(int clearManualEndAction) {
        this.clearManualEndAction = clearManualEndAction;
    }

    public int getClearManualEndTime() {
        return clearManualEndTime;
    }

    public void setClearManualEndTime(int clearManualEndTime) {
        this.clearManualEndTime = clearManualEndTime;
    }
    public int getEnableEmergency() {
        return enableEmergency;
    }

    public void setEnableEmergency(int enableEmergency) {
        this.enableEmergency = enableEmergency;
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

    public int getEndYearCheckType() {
        return endYearCheckType;
    }

    public void setEndYearCheckType(int endYearCheckType) {
        this.endYearCheckType = endYearCheckType;
    }

    public int getDischargeType() {
        return dischargeType;
    }

    public void setDischargeType(int dischargeType) {
        this.dischargeType = dischargeType;
    }

    public long getExtendEmergencyTime() {
        return extendEmergencyTime;
    }

    public void setExtendEmergencyTime(long extendEmergencyTime) {
        this.extendEmergencyTime = extendEmergencyTime;
    }

    public int getEnableDaliEmergency() {
        return enableDaliEmergency;
    }

    public void setEnableDaliEmergency(int enableDaliEmergency) {
        this.enableDaliEmergency = enableDaliEmergency;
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

    public long getExtendDaliEmergencyTime() {
        return extendDaliEmergencyTime;
    }

    public void setExtendDaliEmergencyTime(long extendDaliEmergencyTime) {
        this.extendDaliEmergencyTime = extendDaliEmergencyTime;
    }

    public String getEmergencySelfTestTimes() {
        return emergencySelfTestTimes;
    }

    public void setEmergencySelfTestTimes(String emergencySelfTestTimes) {
        this.emergencySelfTestTimes = emergencySelfTestTimes;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public static Creator<ConfigFile> getCREATOR() {
        return CREATOR;
    }

    /**
     * Null for non-rhythm scene types and for instances from the no-argument constructor, unless
     * it was set here or restored from a Parcel.
     */
    public SigScene getCurveScene() {
        return curveScene;
    }

    public void setCurveScene(SigScene curveScene) {
        this.curveScene = curveScene;
    }

    /**
     * Config type 2 marks a corridor setup. getConfigSigScene uses it to choose where light levels
     * come from and whether to save the scene.
     */
    public boolean isCorridorType(){
        return configType == 2;
    }

    /**
     * Scene type 3 counts as the constant type. It is also one of the types isNeedLuxSensor
     * accepts.
     */
    public boolean isConstantSceneType(){
        return sceneType == 3;
    }

    /**
     * Types 5, 6, 8 and 9. The same set gates initScene and the rhythm branch of
     * getSimpleJsonBeanByConfigFile.
     */
    public boolean isRhythmSceneType(){
        return sceneType == 5 ||
                sceneType == 6 ||
                sceneType == 8 ||
                sceneType == 9;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     *根据当前配置参数返回附带是否是走廊的场景
     * @param isCorridorT2 false:此返回的是整场景(即T1)的信息，true:是环境一场景信息(即T2)；
     */
    public SigScene getConfigSigScene(int sceneId,String sceneName,int rhythmId,int rhythmId2,
                                       List<LightElement> lightElementList,int lightness,int cct,boolean isCorridorT2,int indexNodes){
        // Builds one SceneLightElement per light and then one SigScene from this configuration. In
        // a corridor configuration, T1 (isCorridorT2 false) keeps each light's current level and
        // colour temperature, while T2 applies the lightness and cct arguments to every light.
        // Other configurations always use the arguments. Each level is clamped to the light's
        // limits and may be converted to a log scale before being stored.
        List<SceneLightElement>list = new ArrayList<>();
        // A null or empty light list yields a scene whose element list is empty.
        if(lightElementList!=null && lightElementList.size()>0){
            // 比较场景当前状态和参数匹配
            for(LightElement lightElement:lightElementList){
                boolean isNCS = lightElement.isNCSDevice();
                int realLightness=0;
                int realCt=0;
                if(isCorridorType()){  //如果是走廊 灯光场景的附带亮度是从  SV_T1_SceneID & SV_T2_SceneID
                    if(!isCorridorT2){
                        realLightness = lightElement.getLightness();
                        realCt = lightElement.getCct();
                    }else{
                        realLightness = lightness;
                        realCt =cct;
                    }
                }else{ //走廊之外都是最新的状态
                    // A lightness of -1 means no level was given and becomes 10. cct has no such
                    // substitute and goes to the clamp as passed.
                    if(lightness == -1){
                        lightness = 10;
                    }
                    realLightness = lightness;
                    realCt = cct;
                }

                // 限制在灯的亮度和色温范围内，非线性模式下亮度转为对数值
                // Only NCS products carry their own limits; the others take the full ranges, as elsewhere in the app.
                LightInfo info = lightElement.getLightInfo();
                // Clamps to the light's range, using 0..100 when a limit is null. Limits 5..80
                // with a requested 100 give min(max(100,5),80) = 80, and no limits with a
                // requested 10 give 10. The CCT line does the same with AppGlobalData's default
                // CCT bounds as fallbacks.
                int factLightness = Math.min(Math.max(realLightness, info.getMinLightness() != null ? info.getMinLightness() : 0), info.getMaxLightness() != null ? info.getMaxLightness() : 100);
                int factCct = Math.min(Math.max(realCt, info.getMinCct() != null ? info.getMinCct() : AppGlobalData.getDEFAULT_MIN_CCT()), info.getMaxCct() != null ? info.getMaxCct() : AppGlobalData.getDEFAULT_MAX_CCT());
                // Conversion applies only when isNCSDevice() is false, isLinear is 0 and the
                // product type is below the 0-1-10V threshold. The converted value is not clamped
                // again afterwards.
                if(!isNCS && isLinear == 0 && lightElement.getLightInfo().getLightProductType() < DeviceManager.getHYLightProductType_0_1_10V()) {
                    factLightness = DbDataUtil.normalChangeToLogarithm(factLightness);
                }
                SceneLightElement reportLightElement;
                // The fourth argument is 1 when the final level is above 0 and 0 otherwise, so a
                // level that ends at 0 yields the 0 variant.
                if(factLightness>0){
                    reportLightElement =  new SceneLightElement(lightElement.getUnicast(),factLightness,factCct,1,lightElement.getName());
                }else{
                    reportLightElement =  new SceneLightElement(lightElement.getUnicast(),factLightness,factCct,0,lightElement.getName());
                }
                list.add(reportLightElement);
            }
        }

        // Both branches give sceneName followed by the index in brackets: index 3 turns "Hall"
        // into "Hall(3)", and index 0 gives "Hall(0)".
        String sceneRealName="" ;
        if(indexNodes!=0){
            sceneRealName = sceneName+"("+indexNodes+")";
        }else{
            sceneRealName = sceneName+"("+0+")";
        }
        // The scene carries the current network's nid, so a network must be selected. The value
        // after sensorAddress is 1 only when sceneId equals the SV_T1 scene id. Lux, curve and
        // timing values come from this configuration, and the rhythm ids from the arguments.
        SigScene sigScene = new SigScene(
                AppGlobalData.getCurrentSigNetwork().getNid(),
                sceneRealName,
                "",
                sceneId,
                sceneType,0,sensorAddress,
                sceneId == DbDataUtil.getSV_T1_SceneID()?1:0,
                luxOffEnable,luxOnEnable,
                curveX1,curveX2,
                curveY1,curveY2,luxOffValue,
                0L,
                lux,
                luxMax,
                luxMin,
                deltaLux,speedTimeUnit,speedTimeSteps,offDelayTimeUnit,offDelayTimeSteps,
                onDelayTimeUnit,onDelayTimeSteps,rhythmId,rhythmId2,list,new ArrayList<>(),sensorPriority,1,1,0,0,0
        );
        // Only corridor configurations are saved. The scene is looked up by network nid and scene
        // id, then inserted if absent or updated in place.
        if(isCorridorType()){
            SigScene dbSigScene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(AppGlobalData.getCurrentSigNetwork().getNid(), sigScene.getSceneId());
            if (dbSigScene == null) {
                LogUtil.i("场景不存在插入到数据库 nid:" + sigScene.getNid() + " SceneId :" + sigScene.getSceneId());
                // subscribe() is what starts the insert; nothing here waits on it before returning
                // the scene.
                MeshNetworkDb.getSigSceneDbTransfer().insert(sigScene).subscribe();
            }else{
                LogUtil.i("场景ID已存在 更新参数");
                // Copying the stored row id makes the update target the existing record, so one
                // nid and scene id pair keeps a single row.
                sigScene.setId(dbSigScene.getId());
                MeshNetworkDb.getSigSceneDbTransfer().update(sigScene).subscribe();
            }
        }
        return sigScene;
    }

    /**
     * Types 2, 3, 4, 6 and 8, so the default sceneType 2 needs a lux sensor. The rhythm types 5
     * and 9, which the bean feeds from lightnessRhythm, are not in the set.
     */
    public boolean isNeedLuxSensor(){
        return sceneType == 6 ||
                sceneType == 8 ||
                sceneType == 2 ||
                sceneType == 4 ||
                sceneType == 3;
    }

    /**
     * 根据当前的配置信息返回 关联场景数据
     */
    public SigScene getConfigSigSceneNotIndex(int sceneId,String sceneName,int rhythmId,int rhythmId2, List<LightElement> lightElementList,int lightness,int cct,boolean isCorridorT2){
        // Always passes indexNodes 0, so the scene name ends in "(0)".
        return getConfigSigScene(sceneId,sceneName,rhythmId,rhythmId2,lightElementList,lightness,cct,isCorridorT2,0);
    }

    /**
     * 获取设备配置信息
     */
    public MotionSensorElement getMotionSensorElementByConfig(){
         // Copies the motion timing and behaviour fields into a new element. The other sensor
         // settings are fixed constants here and are not stored in this configuration. The T1 and
         // T2 scene ids come from DbDataUtil, and the second scene slot of each is 0.
         MotionSensorElement motionSensorElement = new MotionSensorElement();
         motionSensorElement.setT1FadeOffTimeUnit(t1FadeOffTimeUnit);
         motionSensorElement.setT1FadeOffTimeSteps(t1FadeOffTimeSteps);
         motionSensorElement.setT1TimeUnit(t1TimeUnit);
         motionSensorElement.setT1TimeSteps(t1TimeSteps);
         motionSensorElement.setT1FadeOnTimeUnit(t1FadeOnTimeUnit);
         motionSensorElement.setT1FadeOnTimeSteps(t1FadeOnTimeSteps);
         motionSensorElement.setT2TimeUnit(t2TimeUnit);
         motionSensorElement.setT2TimeSteps(t2TimeSteps);
         motionSensorElement.setAutoType(autoType);
         motionSensorElement.setManualClear(manualClear);
         motionSensorElement.setActiveType(activeType);
         motionSensorElement.setHfRange(hfRange);
         motionSensorElement.setHfType(0);
         motionSensorElement.setPirType(0);
         motionSensorElement.setPirRange(0);
         motionSensorElement.setInvalidRange(5);
         motionSensorElement.setT1Scene1(DbDataUtil.getKAllLightness_SceneID());
         motionSensorElement.setT1Scene2(0);
         motionSensorElement.setT2Scene1(DbDataUtil.getK10Lightness_SceneID());
         motionSensorElement.setT2Scene2(0);
         motionSensorElement.setCorridorEnable(0);
         motionSensorElement.setSensorLockTimeUnit(1);
         motionSensorElement.setSensorLockTimeSteps(3);
         motionSensorElement.setLedEnable(1);
         motionSensorElement.setPowerOnAutoSend(1);
         return motionSensorElement;
    }


    /**
     * Exports the scene settings as an SVSimpleJsonBean. Scene type, sensor, levels, lux curve and
     * delays are copied. For rhythm types, two SVThythm objects are also filled from the stored
     * JSON strings.
     */
    public SVSimpleJsonBean getSimpleJsonBeanByConfigFile(){
         SVSimpleJsonBean bean = new SVSimpleJsonBean();
         bean.setSceneType(sceneType);
         bean.setSensorPriority(sensorPriority);
         bean.setSensorAddress(sensorAddress);
         bean.setT1Lightness(t1Lightness);
         bean.setT1CCT(t1CCT);
         bean.setT2Lightness(t2Lightness);
         bean.setT2CCT(t2CCT);

         bean.setLuxOffEnable(luxOffEnable);

         bean.setCurveX1(curveX1);
         bean.setCurveX2(curveX2);
         bean.setCurveY1(curveY1);
         bean.setCurveY2(curveY2);

        bean.setLuxOffValue(luxOffValue);

        bean.setLux(lux);

        bean.setLuxMax(luxMax);
        bean.setLuxMin(luxMin);
         bean.setDeltaLux(deltaLux);

         bean.setOffDelayTimeUnit(offDelayTimeUnit);
         bean.setOffDelayTimeSteps(offDelayTimeSteps); //单位分钟

         bean.setOnDelayTimeUnit(onDelayTimeUnit); //单位秒
         bean.setOnDelayTimeSteps(onDelayTimeSteps); //延时10秒

         if(sceneType == 6
                || sceneType == 5
                 || sceneType == 8
                || sceneType == 9
         ){// 是节奏模式的话
             // The CCT rhythm targets curve 2 and the lux or lightness rhythm curve 1. Both sit on
             // the SV_T1 scene, carry this configuration's name and start with empty time and
             // value lists.
             SVSimpleJsonBean.SVThythm SVThythm = new SVSimpleJsonBean.SVThythm(name, DbDataUtil.getSV_CURVE_2(),DbDataUtil.getSV_T1_SceneID(),1,0,3,new  ArrayList<Integer>(),new ArrayList<Integer>());
             SVSimpleJsonBean.SVThythm luxSVThythm = new SVSimpleJsonBean.SVThythm(name, DbDataUtil.getSV_CURVE_1(),DbDataUtil.getSV_T1_SceneID(),1,0,2,new  ArrayList<Integer>(),new ArrayList<Integer>());
             if(sceneType == 8
                     || sceneType == 9
                     ){
                 // For types 8 and 9 the lux rhythm's point type becomes 1, which the comment
                 // calls constant time.
                 luxSVThythm.setPointType(1); //时间类型：恒定时间
                 luxSVThythm.setPointType(1);
             }

             // TypeToken keeps the generic element type, so Gson builds Rhythm objects rather than
             // generic maps.
             Type rhythmType = new TypeToken<ArrayList<SVSimpleJsonBean.Rhythm>>() {}.getType();
             // An empty cctRhythm leaves the list empty, so the exported CCT arrays are empty too.
             ArrayList<SVSimpleJsonBean.Rhythm> achievements = new ArrayList<>();
             if(!TextUtils.isEmpty(cctRhythm)){
                 achievements = GsonUtils.fromJson(cctRhythm, rhythmType);
             }
             ArrayList<SVSimpleJsonBean.Rhythm> luxAchievements = new ArrayList<>();
             // Types 6 and 8 read luxRhythm and mark the rhythm type 1; types 5 and 9 read
             // lightnessRhythm with type 2. An empty source string leaves the lux list empty.
             if(sceneType == 6
                || sceneType == 8){
                 luxSVThythm.setType(1); //需要光照度传感器
                 if(!TextUtils.isEmpty(luxRhythm)){
                     luxAchievements = GsonUtils.fromJson(luxRhythm, rhythmType);
                 }
             }else{
                 luxSVThythm.setType(2);  //不需要光照度传感器
                 if(!TextUtils.isEmpty(lightnessRhythm)){
                     luxAchievements = GsonUtils.fromJson(lightnessRhythm, rhythmType);
                 }
             }

             // Times and values are appended in step, so index i of both arrays is one point.
             // Points (60, 30) and (120, 80) give times [60, 120] and values [30, 80].
             for(SVSimpleJsonBean.Rhythm rhythm:luxAchievements){
                 luxSVThythm.getTimesArray().add(rhythm.getTime());
                 luxSVThythm.getValuesArray().add(rhythm.getValue());
             }
             for(SVSimpleJsonBean.Rhythm rhythm:achievements){
                 SVThythm.getTimesArray().add(rhythm.getTime());
                 SVThythm.getValuesArray().add(rhythm.getValue());
             }

            // Non-rhythm types skip this block, so neither rhythm is set on the bean.
            bean.setCCTRhythm(SVThythm);
            bean.setLuxRhythm(luxSVThythm);
         }
         return bean;
    }




    //另外更新场景数据
    public SigScene getSigSceneByConfigFile( ){
        // Starts from a new scene on the SV_T1 id with curves 1 and 2 and no points. It then takes
        // ids and point sets from curveScene if present, and finally the current configuration
        // values. With curveScene null, the result keeps the SV_T1 scene id and null point sets.
        SigScene sigScene = new SigScene(DbDataUtil.getSV_T1_SceneID(),sceneType,DbDataUtil.getSV_CURVE_1(),DbDataUtil.getSV_CURVE_2(),null,null,null);

        if(curveScene!=null){
            sigScene.setSceneId(curveScene.getSceneId());
            sigScene.setRhythmId(curveScene.getRhythmId());
            sigScene.setRhythmId2(curveScene.getRhythmId2());
            // Each non-null point set goes through SigThythm.copy2Object before being set; a null
            // one leaves the new scene's set null.
            if(curveScene.getRhythmPoints1()!=null){
                sigScene.setRhythmPoints1(SigThythm.copy2Object(curveScene.getRhythmPoints1()));
            }
            if(curveScene.getRhythmPoints2()!=null){
                sigScene.setRhythmPoints2(SigThythm.copy2Object(curveScene.getRhythmPoints2()));
            }
            if(curveScene.getRhythmPoints3()!=null){
                sigScene.setRhythmPoints3(SigThythm.copy2Object(curveScene.getRhythmPoints3()));
            }

        }

        // These values are written after the curveScene block, so they reflect the current fields
        // even when curveScene was built for an earlier scene type.
        sigScene.setSceneType(sceneType);
        sigScene.setLuxOffEnable(luxOffEnable);
        sigScene.setLuxOnEnable(luxOnEnable);
        sigScene.setCurveX1(curveX1);
        sigScene.setCurveX2(curveX2);
        sigScene.setCurveY1(curveY1);
        sigScene.setCurveY2(curveY2);
        sigScene.setLuxOffValue(luxOffValue);
        sigScene.setLux(lux);
        sigScene.setLuxMax(luxMax);
        sigScene.setLuxMin(luxMin);
        sigScene.setDeltaLux(deltaLux);
        sigScene.setOffDelayTimeUnit(offDelayTimeUnit);
        sigScene.setOffDelayTimeSteps(offDelayTimeSteps); //单位分钟
        sigScene.setOnDelayTimeUnit(onDelayTimeUnit); //单位秒
        sigScene.setOnDelayTimeSteps(onDelayTimeSteps); //延时10秒
        sigScene.setSensorAddress(sensorAddress);
        sigScene.setSensorPriority(sensorPriority);
        sigScene.setSpeedTimeUnit(speedTimeUnit); //单位秒
        sigScene.setSpeedTimeSteps(speedTimeSteps);
        sigScene.setAllLighting(allLighting);
        return sigScene;

    }

    //根据配置文件信息  获取EmergencyElement
    public EmergencyElement getEmergencyElementByConfigFile(boolean isDaliEmergency) {
         // Copies the schedule fields, and only the extended emergency time depends on the flag.
         // With the defaults, isDaliEmergency false gives 10 and true gives 0.
         EmergencyElement emergencyElement = new EmergencyElement();
         emergencyElement.setSelfCheckMonth(selfCheckMonth);
         emergencyElement.setSelfCheckMinute(selfCheckMinute);
         emergencyElement.setBeginYearCheckType(beginYearCheckType);
         emergencyElement.setDischargeType(dischargeType);
         emergencyElement.setEndYearCheckType(endYearCheckType);
         if(!isDaliEmergency){
             emergencyElement.setExtendEmergencyTime(extendEmergencyTime);
         }else{
             emergencyElement.setExtendEmergencyTime(extendDaliEmergencyTime);
         }
         emergencyElement.setStartFunctionTestTime(startFunctionTestTime);
         emergencyElement.setStartDurationTestTime(startDurationTestTime);
         emergencyElement.setFunctionTestInterval(functionTestInterval);
         emergencyElement.setDurationTestInterval(durationTestInterval);
         emergencyElement.setMaxTestDelay(maxTestDelay);
         return emergencyElement;
    }
}
