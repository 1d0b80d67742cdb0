package com.lanlelix.sig.gateway.model.cmd;

/**
 * Bean for a scene recall; sceneId is the scene number sent to the whole network.
 */
public class CallSceneCmd extends BaseCmd {

    public CallSceneCmd(int sceneId) {
        this.sceneId = sceneId;
    }

    private int sceneId;

    public int getSceneId() {
        return sceneId;
    }

    @Override
    public int getCmdType() {
        // Scene recall opcode, copied into cmdType when BaseGatewayCmd wraps this bean.
        return 0x8243;
    }
}
