/*
 * Holds the answer to a request that changes how often a sensor reports: the element address, the
 * property id and a minimum status interval. The constructor sets all three, setters can replace
 * any of them without checks, and the fixed type code is 85.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

/**
 * 修改传感器上报的频率响应指令
 */
public class SetSensorCadenceAnswerCmd extends BaseCmd {
    private int elementAddress;
    /**
     * Kept as a plain int and never matched against a known property list, so any id is accepted.
     */
    private int propertyId;
    /**
     * Stored raw with no unit conversion or range check. Zero and negative values are kept as
     * given, and the class applies no meaning to them.
     */
    private int statusMinInterval;

    /**
     * @param elementAddress   element本身的地址
     * @param propertyId       属性Id
     * @param statusMinInterval 状态最小间隔
     */
    public SetSensorCadenceAnswerCmd(int elementAddress, int propertyId, int statusMinInterval) {
        this.elementAddress = elementAddress;
        this.propertyId = propertyId;
        this.statusMinInterval = statusMinInterval;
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

    public int getStatusMinInterval() {
        return statusMinInterval;
    }

    public void setStatusMinInterval(int statusMinInterval) {
        this.statusMinInterval = statusMinInterval;
    }

    /**
     * Fixed at 85 and independent of the three fields.
     */
    @Override
    public int getCmdType() {
        return 85;
    }
}
