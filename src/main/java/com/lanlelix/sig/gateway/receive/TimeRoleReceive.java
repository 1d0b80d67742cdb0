/*
 * Reads a single byte from a mesh reply as the time role.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class TimeRoleReceive extends BaseReceiveMessage {
    private int timeRole;

    public TimeRoleReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        if (getParameters().length == 1) {
            // The byte is masked to 0–255. Any other payload length only logs an error and leaves
            // timeRole at 0.
            this.timeRole = getParameters()[0] & 0xFF;
        } else {
            LogUtil.e("查询 长度");
        }
    }

    public int getTimeRole() {
        return timeRole;
    }

}
