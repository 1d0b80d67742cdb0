/*
 * Bundles a light address and a raw byte payload with a set of further curve fields: scene,
 * rhythm, point type, transition effect, type and a ThythmPoint list. The constructor sets only
 * the address and payload, and marks paramType as 1. The other fields keep their Java defaults, 0
 * for ints and null for the list, until their setters are called. getCmdType reports a fixed
 * value.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint;

public class SetCurveAnswerCmd extends BaseCmd {
    //灯Id
    private int lightAddress;

    //参数
    private byte[] param;

    private int paramType;

    private int sceneId;

    private int rhythmId;

    private int pointType;

    private int transitionEffect;

    private int type;

    private List<ThythmPoint> values;


    /**
     * After this runs, values is still null and the other ints are 0, so code that reads getValues
     * must handle null unless setValues was called.
     */
    public SetCurveAnswerCmd(int lightAddress, byte[] param){
        this.lightAddress = lightAddress;
        // The array is kept by reference, not copied, so later changes made by the caller are
        // visible through getParam.
        this.param = param;
        this.paramType = 1;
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

    public int getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId(int rhythmId) {
        this.rhythmId = rhythmId;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public int getTransitionEffect() {
        return transitionEffect;
    }

    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ThythmPoint> getValues() {
        return values;
    }

    public void setValues(List<ThythmPoint> values) {
        this.values = values;
    }

    @Override
    public int getCmdType() {
        return 0xD2;
    }
}
