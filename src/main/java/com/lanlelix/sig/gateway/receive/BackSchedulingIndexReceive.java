/*
 * Reads a two-byte schedules value from a scheduling reply when the object is constructed.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.ByteUtil;
import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public final class BackSchedulingIndexReceive extends BaseReceiveMessage {

    private int schedules;

    public BackSchedulingIndexReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("BackSchedulingIndexReceive parseStatusgetParameters()");
        // Only a payload of exactly two bytes is combined, through ByteUtil.twoByteToIntReversal.
        // Any other length leaves schedules at 0 without logging.
        if (getParameters().length != 2) {
            return;
        }
        schedules = ByteUtil.twoByteToIntReversal(getParameters()[0], getParameters()[1]);
    }

    public int getSchedules() {
        return schedules;
    }
}
