/*
 * Holds the answer to a scene-modification request. The constructor takes only a light address and
 * a raw parameter array. Every other scene field (sensor, lux thresholds, curve points, timing,
 * rhythm ids, light and time lists) is filled afterwards through its own setter, and no field is
 * checked or checked against another. The fixed type code is 214.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement;
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime;

/**
 * 修改场景的响应指令
 */
public class SetSceneAnswerCmd extends BaseCmd {
    private int lightAddress;
    /**
     * Raw parameter bytes, kept by reference. The getter returns the same array that was passed
     * in, and null is accepted.
     */
    private byte[] param;
    /**
     * Starts at 1, and the constructor leaves it alone, so only setParamType can change it.
     * Nothing in this class reads it except its getter.
     */
    private int paramType = 1;

    /**
     * The constructor sets none of the fields from here down. An instance built from just
     * (lightAddress, param) reports 0 for each int field, 0L for luxConfigEndTime and null for
     * lights and timeScenes until the matching setter runs.
     */
    private int sceneId;
    private int sceneType;
    private int sensorAddress;
    private int allLighting;
    private int luxOnEnable;
    private int luxOffEnable;
    /**
     * The two curve points are stored as four separate ints. No order between them is enforced, so
     * for example curveX1 = 80 with curveX2 = 20 is kept exactly as given.
     */
    private int curveX1;
    private int curveY1;
    private int curveX2;
    private int curveY2;
    private int luxOffValue;
    /**
     * This is the only long field, so a value above Integer.MAX_VALUE survives here where the int
     * fields would not hold it.
     */
    private long luxConfigEndTime;
    private int lux;
    /**
     * luxMax and luxMin are not compared with each other or with lux. A luxMin of 500 with a
     * luxMax of 100 is stored as is.
     */
    private int luxMax;
    private int luxMin;
    private int deltaLux;
    /**
     * The speed, off-delay and on-delay times are each kept as a separate unit and step count. No
     * conversion to an actual duration happens here.
     */
    private int speedTimeUnit;
    private int speedTimeSteps;
    private int offDelayTimeUnit;
    private int offDelayTimeSteps;
    private int onDelayTimeUnit;
    private int onDelayTimeSteps;
    /**
     * rhythmId and rhythmId2 are independent fields, and nothing links or validates the pair.
     */
    private int rhythmId;
    private int rhythmId2;
    private int sendLight;
    private int sendCtt;
    /**
     * Held by reference and null until setLights is called. Callers get the same list object back,
     * so adding to it changes this command.
     */
    private List<SceneLightElement> lights;
    /**
     * Like lights, this is held by reference and is null until setTimeScenes is called. An empty
     * list stays empty and is not replaced.
     */
    private List<SceneTime> timeScenes;
    private int sensorPriority;

    /**
     * @param lightAddress 灯的地址
     * @param param        参数
     */
    public SetSceneAnswerCmd(int lightAddress, byte[] param) {
        this.lightAddress = lightAddress;
        this.param = param;
    }

    public int getSendLight() {
        return sendLight;
    }

    public void setSendLight(int sendLight) {
        this.sendLight = sendLight;
    }

    public int getSendCtt() {
        return sendCtt;
    }

    public void setSendCtt(int sendCtt) {
        this.sendCtt = sendCtt;
    }

    public int getLightAddress() {
        return lightAddress;
    }

    public void setLightAddress(int lightAddress) {
        this.lightAddress = lightAddress;
    }

    public byte[] getParam() {
        return param;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    public int getParamType() {
        return paramType;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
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

    public int getCurveY1() {
        return curveY1;
    }

    public void setCurveY1(int curveY1) {
        this.curveY1 = curveY1;
    }

    public int getCurveX2() {
        return curveX2;
    }

    public void setCurveX2(int curveX2) {
        this.curveX2 = curveX2;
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

    public long getLuxConfigEndTime() {
        return luxConfigEndTime;
    }

    public void setLuxConfigEndTime(long luxConfigEndTime) {
        this.luxConfigEndTime = luxConfigEndTime;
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

    public List<SceneLightElement> getLights() {
        return lights;
    }

    public void setLights(List<SceneLightElement> lights) {
        this.lights = lights;
    }

    public List<SceneTime> getTimeScenes() {
        return timeScenes;
    }

    public void setTimeScenes(List<SceneTime> timeScenes) {
        this.timeScenes = timeScenes;
    }

    public int getSensorPriority() {
        return sensorPriority;
    }

    public void setSensorPriority(int sensorPriority) {
        this.sensorPriority = sensorPriority;
    }

    /**
     * A constant that none of the many scene fields affect.
     */
    @Override
    public int getCmdType() {
        return 214;
    }
}
