/*
 * Wraps a received node reset message; construction runs the parse hook, which here only logs and
 * reads no parameter bytes.
 */
package com.lanlelix.sig.gateway.receive;

import com.lanlelix.sig.util.LogUtil;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

/**
 *配置节点重置
 */
public final class ConfigNodeResetReceive extends BaseReceiveMessage {


    public ConfigNodeResetReceive(MeshMessage meshMessage) {
        super(meshMessage);
        parseStatusParameters();
    }

    @Override
    public void parseStatusParameters(){
        LogUtil.i("ConfigNodeResetReceive parseStatusParameters");
    }


}
