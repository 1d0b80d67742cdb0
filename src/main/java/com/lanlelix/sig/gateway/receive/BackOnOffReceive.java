/*
 * Parses an on/off reply from its first payload byte in the constructor. setOn lets a caller
 * override the parsed state afterwards.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackOnOffReceive extends BaseReceiveMessage {

    private boolean isOn = false;

    public BackOnOffReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackOnOffReceive parseStatusgetParameters()");
        if(getParameters()==null || getParameters().length<1){
            LogUtil.e("BackOnOffReceive 长度错误");
            return;
        }
        // Only the exact value 1 counts as on. 0, and any other value such as 2, gives off, and an
        // empty payload leaves false.
        isOn = getParameters()[0] == 1;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }
}
