/*
 * Wraps a sensor cadence reply without decoding its parameters. Parsing only logs, so callers get
 * only what BaseReceiveMessage offers.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 * 获取感应器信息时会触发此返回，未解析信息
 */
public final class SensorCadenceReceive extends BaseReceiveMessage {

    public SensorCadenceReceive(final MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters() {
        LogUtil.i("SensorCadenceReceive parseStatusParameters");
    }
}
