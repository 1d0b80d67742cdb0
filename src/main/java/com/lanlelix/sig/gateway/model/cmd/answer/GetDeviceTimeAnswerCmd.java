/*
 * Has no fields of its own and only reports command type 0xE3.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class GetDeviceTimeAnswerCmd extends BaseCmd {
    @Override
    public int getCmdType() {
        return 0xE3;
    }
}
