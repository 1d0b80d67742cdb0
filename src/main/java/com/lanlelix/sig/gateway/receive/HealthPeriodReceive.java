/*
 * Wraps a health period status message; parsing only logs, so the class adds no fields or getters
 * beyond BaseReceiveMessage.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * Represent Health Status data received from a mesh node
 */
public final class HealthPeriodReceive extends BaseReceiveMessage {

    public HealthPeriodReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("HealthPeriodReceive parseStatusParameters");
    }
}
