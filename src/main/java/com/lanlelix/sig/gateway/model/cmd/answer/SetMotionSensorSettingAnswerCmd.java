/*
 * Wraps a property id, a MotionSensorElement object and a product version for the selected node.
 * All three are taken in the constructor and exposed through getters and setters.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement;

public class SetMotionSensorSettingAnswerCmd extends BaseCmd {
    /**
     * The element object is kept by reference and a null element is accepted. Changes made to it
     * elsewhere after construction are seen through getMotionSensorElement.
     */
    public SetMotionSensorSettingAnswerCmd(int propertyId, MotionSensorElement motionSensorElement, int selectNodeProductVersion){
        this.propertyId = propertyId;
        this.motionSensorElement = motionSensorElement;
        this.selectNodeProductVersion = selectNodeProductVersion;
    }

    private int propertyId;
    private MotionSensorElement motionSensorElement;
    private int selectNodeProductVersion;

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public MotionSensorElement getMotionSensorElement() {
        return motionSensorElement;
    }

    public void setMotionSensorElement(MotionSensorElement motionSensorElement) {
        this.motionSensorElement = motionSensorElement;
    }

    public int getSelectNodeProductVersion() {
        return selectNodeProductVersion;
    }

    public void setSelectNodeProductVersion(int selectNodeProductVersion) {
        this.selectNodeProductVersion = selectNodeProductVersion;
    }

    @Override
    public int getCmdType() {
        // Same value that SetLightSensorSettingAnswerCmd returns.
        return 0xCE;
    }
}
