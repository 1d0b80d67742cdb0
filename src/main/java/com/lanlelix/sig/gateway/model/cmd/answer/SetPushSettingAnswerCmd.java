/*
 * Wraps one SigPushElement from the mesh provisioner table as the answer to a push-setting
 * request. The type code is fixed at 238.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

import no.nordicsemi.android.meshprovisioner.table.SigPushElement;

public class SetPushSettingAnswerCmd extends BaseCmd {
    /**
     * Stored by reference and may be null. Changes made to the element obtained through
     * getSigPushElement are seen through this command.
     */
    private SigPushElement sigPushElement;

    public SetPushSettingAnswerCmd(SigPushElement sigPushElement) {
        this.sigPushElement = sigPushElement;
    }

    public SigPushElement getSigPushElement() {
        return sigPushElement;
    }

    public void setSigPushElement(SigPushElement sigPushElement) {
        this.sigPushElement = sigPushElement;
    }

    @Override
    public int getCmdType() {
        return 238;
    }
}
