/*
 * Holds settings for one element's light sensor: a property id, a settings property id, a send
 * interval and two lux values. All are passed in one constructor and are reachable through getters
 * and setters. getCmdType returns the same value as SetMotionSensorSettingAnswerCmd, so the type
 * alone does not say which of the two a command is.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetLightSensorSettingAnswerCmd extends BaseCmd {
    /**
     * Parameter order matches the field order below. All six values are stored unchanged, with no
     * unit conversion and no range check on the interval or lux values.
     */
    public SetLightSensorSettingAnswerCmd(int elementAddress,int propertyId,int sensorSettingPropertyIds,int sendIntervalTime,int lux1,int luxPir){
        this.elementAddress = elementAddress;
        this.propertyId = propertyId;
        this.sensorSettingPropertyIds = sensorSettingPropertyIds;
        this.sendIntervalTime = sendIntervalTime;
        this.lux1 = lux1;
        this.luxPir = luxPir;
    }

    private int elementAddress;
    private int propertyId;
    private int sensorSettingPropertyIds;
    private int sendIntervalTime;
    private int lux1;
    private int luxPir;

    public int getElementAddress() {
        return elementAddress;
    }

    public void setElementAddress(int elementAddress) {
        this.elementAddress = elementAddress;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public int getSensorSettingPropertyIds() {
        return sensorSettingPropertyIds;
    }

    public void setSensorSettingPropertyIds(int sensorSettingPropertyIds) {
        this.sensorSettingPropertyIds = sensorSettingPropertyIds;
    }

    public int getSendIntervalTime() {
        return sendIntervalTime;
    }

    public void setSendIntervalTime(int sendIntervalTime) {
        this.sendIntervalTime = sendIntervalTime;
    }

    public int getLux1() {
        return lux1;
    }

    public void setLux1(int lux1) {
        this.lux1 = lux1;
    }

    public int getLuxPir() {
        return luxPir;
    }

    public void setLuxPir(int luxPir) {
        this.luxPir = luxPir;
    }

    @Override
    public int getCmdType() {
        return 0xCE;
    }
}
