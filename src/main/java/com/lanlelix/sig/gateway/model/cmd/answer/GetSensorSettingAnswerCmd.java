/*
 * Holds an element address and two property identifiers for an answer command, set through the
 * constructor or the setters, with the fixed type 0x8236.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetSensorSettingAnswerCmd extends BaseCmd {
    private int elementAddress;
    private int propertyId;
    /**
     * A single int despite the plural name. Nothing here limits its range.
     */
    private int sensorSettingPropertyIds;

    /**
     * Three positional ints, so propertyId and sensorSettingPropertyIds can be swapped without a
     * compile error. Keep the signature order.
     */
    public GetSensorSettingAnswerCmd(int elementAddress, int propertyId, int sensorSettingPropertyIds) {
        this.elementAddress = elementAddress;
        this.propertyId = propertyId;
        this.sensorSettingPropertyIds = sensorSettingPropertyIds;
    }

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

    /**
     * Fixed, and independent of the three fields.
     */
    @Override
    public int getCmdType() {
        return 0x8236;
    }
}
