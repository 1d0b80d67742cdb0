/*
 * Has no fields; it only reports a fixed command type through getCmdType.
 */
package com.lanlelix.sig.gateway.model.cmd.answer;

import com.lanlelix.sig.gateway.model.cmd.BaseCmd;

public class SetDeviceTimeAnswerCmd extends BaseCmd {
    @Override
    public int getCmdType() {
        return 0xE4;
    }
}
